/*
 * Connects the take-photo layout to TakePhotoFragment. The constructor finds each required view by
 * id, stores it in the fragment's fields, and attaches click and check listeners that forward to
 * the fragment's handler methods. Views that get listeners are also kept in fields of their own,
 * so unbind can detach those listeners later. unbind clears both the fragment's view fields and
 * the listeners; a second call on the same binding throws.
 */
package com.melnevia.screens.authorization.signup.take_photo;

import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class TakePhotoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private TakePhotoFragment target;

    /**
     * This and the following view fields exist only so unbind can remove the listeners attached to
     * them.
     */
    private View viewPreviewGif;

    private View viewRetakeSelected;

    private View viewStartOver;

    private View viewPhoto1CheckBox;

    private View viewPhoto2CheckBox;

    private View viewPhoto3CheckBox;

    /**
     * Must run on the UI thread; a missing view id makes the lookup helpers throw, with the quoted
     * description naming the field or method that needed it.
     */
    @UiThread
    public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.camera_preview_main_texture, "field 'mTextureView'", TextureView.class);
        View view;
        // This view is both a field and a click source, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.preview_gif, "field 'mPreviewGifTextView' and method 'onPreviewGifClicked'");
        target.mPreviewGifTextView = Utils.castView(view, R.id.preview_gif, "field 'mPreviewGifTextView'", TextView.class);
        viewPreviewGif = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap triggers one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviewGifClicked();
            }
        });
        target.mCountdownTextView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdownTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.retake_selected, "field 'mRetakeSelectedTextView' and method 'retakeSelected'");
        target.mRetakeSelectedTextView = Utils.castView(view, R.id.retake_selected, "field 'mRetakeSelectedTextView'", TextView.class);
        viewRetakeSelected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retakeSelected();
            }
        });
        view = Utils.findRequiredView(source, R.id.start_over, "field 'mStartOverTextView' and method 'onStartOverClicked'");
        target.mStartOverTextView = Utils.castView(view, R.id.start_over, "field 'mStartOverTextView'", TextView.class);
        viewStartOver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartOverClicked();
            }
        });
        // Check boxes get only a listener here; they are looked up again below to build the
        // mPhotoCheckBoxes list.
        view = Utils.findRequiredView(source, R.id.photo_1_check_box, "method 'onPreviewSelected'");
        viewPhoto1CheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // castParam checks that the CompoundButton is a CheckBox before passing it to
                // onPreviewSelected.
                target.onPreviewSelected(Utils.castParam(buttonView, "onCheckedChanged",
                        0, "onPreviewSelected", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_2_check_box, "method 'onPreviewSelected'");
        viewPhoto2CheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onPreviewSelected(Utils.castParam(buttonView, "onCheckedChanged",
                        0, "onPreviewSelected", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_3_check_box, "method 'onPreviewSelected'");
        viewPhoto3CheckBox = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onPreviewSelected(Utils.castParam(buttonView, "onCheckedChanged",
                        0, "onPreviewSelected", 0, CheckBox.class), isChecked);
            }
        });
        // Argument order fixes the list order, so positions 0 to 2 are photos 1 to 3 for
        // findCheckedPhotoIndex; required lookups throw rather than return null, so the list
        // always holds three boxes.
        target.mPhotoCheckBoxes = Utils.listFilteringNull
                (
                        Utils.findRequiredViewAsType(source, R.id.photo_1_check_box, "field 'mPhotoCheckBoxes'", CheckBox.class),
                        Utils.findRequiredViewAsType(source, R.id.photo_2_check_box, "field 'mPhotoCheckBoxes'", CheckBox.class),
                        Utils.findRequiredViewAsType(source, R.id.photo_3_check_box, "field 'mPhotoCheckBoxes'", CheckBox.class)
                );

        // Image slots are listed in the same order, so the index in showPhoto reaches the matching
        // ImageView.
        target.mPhotoImages = Utils.listFilteringNull
                (
                        Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'mPhotoImages'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.photo_2, "field 'mPhotoImages'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.photo_3, "field 'mPhotoImages'", ImageView.class)
                );
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below can
        // still reach the fragment.
        TakePhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the field first means any second unbind hits the exception above.
        this.target = null;

        // The fields are nulled so the fragment holds no reference to the old view hierarchy.
        target.mProgress = null;
        target.mTextureView = null;
        target.mPreviewGifTextView = null;
        target.mCountdownTextView = null;
        target.mRetakeSelectedTextView = null;
        target.mStartOverTextView = null;
        target.mPhotoCheckBoxes = null;
        target.mPhotoImages = null;

        // Removing the listeners stops the views from holding the anonymous classes that point
        // back at the fragment.
        viewPreviewGif.setOnClickListener(null);
        viewPreviewGif = null;
        viewRetakeSelected.setOnClickListener(null);
        viewRetakeSelected = null;
        viewStartOver.setOnClickListener(null);
        viewStartOver = null;
        ((CompoundButton) viewPhoto1CheckBox).setOnCheckedChangeListener(null);
        viewPhoto1CheckBox = null;
        ((CompoundButton) viewPhoto2CheckBox).setOnCheckedChangeListener(null);
        viewPhoto2CheckBox = null;
        ((CompoundButton) viewPhoto3CheckBox).setOnCheckedChangeListener(null);
        viewPhoto3CheckBox = null;

    }

}
