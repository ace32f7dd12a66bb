/*
 * Wires ManagePhotosFragment to its inflated view. The constructor looks up the count text, the
 * grid and the progress bar, failing if any is missing, and gives the back button a
 * DebouncingOnClickListener that calls onBackClicked. unbind runs once: it nulls those fields,
 * detaches the listener and drops its references. A second call throws IllegalStateException.
 */
package com.melnevia.screens.profile.additional_photos.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class ManagePhotosFragment_ViewBinding implements Unbinder {

    private ManagePhotosFragment target;
    /**
     * Kept so unbind can remove its click listener.
     */
    private View backButton;

    @UiThread
    public ManagePhotosFragment_ViewBinding(ManagePhotosFragment target, View source) {
        this.target = target;

        target.mCountText = Utils.findRequiredViewAsType(source, R.id.manage_photos_count_text, "field 'mCountText'", TextView.class);
        // The view must be a RecyclerView, or findRequiredViewAsType throws with this field name
        // in its message.
        target.mManagePhotosGrid = Utils.findRequiredViewAsType(source, R.id.manage_photos_grid, "field 'mManagePhotosGrid'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);

        backButton = Utils.findRequiredView(source, R.id.manage_photos_back_btn, "method 'onBackClicked'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagePhotosFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so the guard above trips on any later call.
            this.target = null;

            target.mCountText = null;
            target.mManagePhotosGrid = null;
            target.mProgressBar = null;

            // The listener is removed before the reference is dropped, so the button stops calling
            // into the fragment.
            backButton.setOnClickListener(null);
            backButton = null;
        }
    }
}
