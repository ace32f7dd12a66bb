/*
 * Wires LargePhotoFragment to its inflated view. The constructor looks up three views and three
 * buttons and fails if any is missing. It gives each button a DebouncingOnClickListener that calls
 * the matching fragment method and reads the corner radius in pixels. unbind reverses this once:
 * it nulls the fragment's view fields, detaches the button listeners and drops its own references.
 * A second call throws IllegalStateException.
 */
package com.melnevia.screens.profile.additional_photos.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class LargePhotoFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. That is how a second unbind is detected.
     */
    private LargePhotoFragment target;
    /**
     * Kept so unbind can remove its click listener.
     */
    private View deleteButton;
    private View addButton;
    private View backButton;

    @UiThread
    public LargePhotoFragment_ViewBinding(LargePhotoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field name appears in that error.
        target.mCountText = Utils.findRequiredViewAsType(source, R.id.manage_photo_large_text, "field 'mCountText'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.manage_photo_large_image, "field 'mImage'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);

        deleteButton = Utils.findRequiredView(source, R.id.manage_photo_large_delete_btn, "method 'onDeleteClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // confirmation dialogs.
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });

        addButton = Utils.findRequiredView(source, R.id.manage_photo_large_add_btn, "method 'onAddClicked'");
        addButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });

        backButton = Utils.findRequiredView(source, R.id.manage_photos_back_btn, "method 'onBackClicked'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

        Context context = source.getContext();
        // getDimensionPixelSize converts the dimension to a whole pixel count, which
        // RoundedCorners needs as an int.
        target.mRoundedCornerSize = context.getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
    }

    @Override
    @CallSuper
    public void unbind() {
        LargePhotoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields, so the guard above trips on any later call.
            this.target = null;

            target.mCountText = null;
            target.mImage = null;
            target.mProgressBar = null;

            // The listeners are removed before the references are dropped, so the buttons no
            // longer call into the fragment.
            deleteButton.setOnClickListener(null);
            deleteButton = null;
            addButton.setOnClickListener(null);
            addButton = null;
            backButton.setOnClickListener(null);
            backButton = null;
        }
    }
}
