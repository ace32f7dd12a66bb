/*
 * Connects GifBoothFragment's bound fields and click handlers to a root view, and undoes that in
 * unbind. The constructor looks up each id with ButterKnife's required-view helpers, fills the
 * four fields, and attaches DebouncingOnClickListener instances that call the fragment's handlers.
 * The clickable views are kept here so unbind can detach their listeners. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.melnevia.screens.authorization.signup.gif_booth;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class GifBoothFragment_ViewBinding implements Unbinder {

    private GifBoothFragment target;

    /**
     * Kept only so unbind can remove their click listeners; swap and tips have handlers but no
     * field in the fragment.
     */
    private View skipStepView;
    private View startCountdownView;
    private View swapCameraView;
    private View tipsView;

    @UiThread
    public GifBoothFragment_ViewBinding(final GifBoothFragment target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing or has the wrong type, and the quoted
        // description appears in that error message.
        target.mCameraPreviewTextureView = Utils.findRequiredViewAsType(source, R.id.front_facing_camera_preview_container, "field 'mCameraPreviewTextureView'", TextureView.class);

        View skipStepButton = Utils.findRequiredView(source, R.id.skip_step, "field 'mSkipButton' and method 'onSkipStepClicked'");
        target.mSkipButton = Utils.castView(skipStepButton, R.id.skip_step, "field 'mSkipButton'", TextView.class);
        skipStepView = skipStepButton;
        // The debouncing listener ignores repeat clicks until the main thread resets it, so a
        // quick double tap calls the handler once.
        skipStepButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipStepClicked();
            }
        });

        target.mActionSeparatorView = Utils.findRequiredView(source, R.id.gif_booth_separator, "field 'mActionSeparatorView'");

        View startCountdownButton = Utils.findRequiredView(source, R.id.start_countdown, "field 'mStartCountdownButton' and method 'onStartCountdownClicked'");
        target.mStartCountdownButton = Utils.castView(startCountdownButton, R.id.start_countdown, "field 'mStartCountdownButton'", TextView.class);
        startCountdownView = startCountdownButton;
        startCountdownButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartCountdownClicked();
            }
        });

        swapCameraView = Utils.findRequiredView(source, R.id.swap_camera_btn, "method 'onSwapCameraClicked'");
        swapCameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSwapCameraClicked();
            }
        });

        tipsView = Utils.findRequiredView(source, R.id.gif_booth_tips, "method 'onGifTipsClicked'");
        tipsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGifTipsClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final GifBoothFragment target = this.target;

        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Clearing the fields stops the fragment from keeping references to views of a destroyed
        // layout.
        target.mCameraPreviewTextureView = null;
        target.mSkipButton = null;
        target.mActionSeparatorView = null;
        target.mStartCountdownButton = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, then the
        // stored views are released.
        skipStepView.setOnClickListener(null);
        skipStepView = null;
        startCountdownView.setOnClickListener(null);
        startCountdownView = null;
        swapCameraView.setOnClickListener(null);
        swapCameraView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
    }
}
