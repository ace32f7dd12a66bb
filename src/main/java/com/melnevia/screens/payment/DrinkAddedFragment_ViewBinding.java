/*
 * Binds DrinkAddedFragment's description view by id in the constructor and nulls it in unbind;
 * unbinding a second time throws.
 */
package com.melnevia.screens.payment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class DrinkAddedFragment_ViewBinding implements Unbinder {

    private DrinkAddedFragment target;

    @UiThread
    public DrinkAddedFragment_ViewBinding(DrinkAddedFragment target, View source) {
        this.target = target;

        // The lookup fails if the layout lacks this id or the view is not a TextView.
        target.mRefillDrinksAddedTextView =
                Utils.findRequiredViewAsType(source, R.id.refill_drinks_added_description, "field 'mRefillDrinksAddedTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DrinkAddedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view field, so a repeat unbind is caught by the check above.
        this.target = null;

        target.mRefillDrinksAddedTextView = null;
    }
}
