/*
 * A ButterKnife binding that fills the check box and label fields of a labeled check box from a
 * source view, and nulls them again on unbind.
 */
package com.melnevia.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class LabeledCheckBox_ViewBinding implements Unbinder {
    private LabeledCheckBox target;

    @UiThread
    public LabeledCheckBox_ViewBinding(LabeledCheckBox target) {
        // The labeled check box is its own lookup root.
        this(target, target);
    }

    @UiThread
    public LabeledCheckBox_ViewBinding(LabeledCheckBox target, View source) {
        this.target = target;

        // Throws if either id is missing or has the wrong view type.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabeledCheckBox target = this.target;
        // A second unbind throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;
        target.mLabel = null;
    }
}
