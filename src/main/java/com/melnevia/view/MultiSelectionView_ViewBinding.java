/*
 * A ButterKnife binding that fills the chip container and error text fields of a multi-selection
 * view from a source view, and nulls them again on unbind.
 */
package com.melnevia.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.melnevia.R;

public class MultiSelectionView_ViewBinding implements Unbinder {
    private MultiSelectionView target;

    @UiThread
    public MultiSelectionView_ViewBinding(MultiSelectionView target) {
        // The multi-selection view is its own lookup root.
        this(target, target);
    }

    @UiThread
    public MultiSelectionView_ViewBinding(MultiSelectionView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FlexboxLayout.
        target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mItemContainer'", FlexboxLayout.class);
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiSelectionView target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemContainer = null;
        target.mErrorText = null;
    }
}
