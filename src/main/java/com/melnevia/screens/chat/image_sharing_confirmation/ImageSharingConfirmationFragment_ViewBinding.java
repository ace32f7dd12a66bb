/*
 * Connects the fragment's image view and share button from the inflated layout and routes share
 * clicks to onConfirmSendImageClicked. Both views are looked up as required, so a missing id fails
 * at binding time. unbind clears the fragment's field and the click listener, and it may run only
 * once.
 */
package com.melnevia.screens.chat.image_sharing_confirmation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ImageSharingConfirmationFragment_ViewBinding implements Unbinder {
    private ImageSharingConfirmationFragment target;

    private View shareImageView;

    @UiThread
    public ImageSharingConfirmationFragment_ViewBinding(final ImageSharingConfirmationFragment target, View view) {
        this.target = target;

        target.mChatImageView = Utils.findRequiredViewAsType(view, R.id.dialog_chat_image, "field 'mChatImageView'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.share_image, "method 'onConfirmSendImageClicked'");
        shareImageView = view2;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
        // sends one confirm.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmSendImageClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSharingConfirmationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatImageView = null;

        shareImageView.setOnClickListener(null);
        shareImageView = null;
    }
}
