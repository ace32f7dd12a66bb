/*
 * Connects an AddEditCardFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the matching fragment field and routes clicks on the safe-policy view to
 * onSafePolicyClicked. unbind undoes this by nulling the same fields and removing the click
 * listener, and it may run only once per binding. The fragment's handlers that check their views
 * for null depend on unbind having cleared them.
 */
package com.melnevia.screens.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;

public class AddEditCardFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private AddEditCardFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View safePolicyView;

    @UiThread
    public AddEditCardFragment_ViewBinding(final AddEditCardFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout must contain every one of these ids.
        target.mTitleFirstTextView =
                Utils.findRequiredViewAsType(source, R.id.edit_card_title_first, "field 'mTitleFirstTextView'", TextView.class);
        target.mTitleSecondTextView =
                Utils.findRequiredViewAsType(source, R.id.edit_card_title_second, "field 'mTitleSecondTextView'", TextView.class);
        target.mHintTextView =
                Utils.findRequiredViewAsType(source, R.id.edit_card_hint, "field 'mHintTextView'", TextView.class);
        target.mCardNumberEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'mCardNumberEditText'", EditText.class);
        target.mCardNumberTextInputLayout =
                Utils.findRequiredViewAsType(source, R.id.edit_card_number_input_layout, "field 'mCardNumberTextInputLayout'", TextInputLayout.class);
        target.mCardNameEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_name, "field 'mCardNameEditText'", EditText.class);
        target.mExpMonthEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_expiration_month, "field 'mExpMonthEditText'", EditText.class);
        target.mExpMonthInputLayout =
                Utils.findRequiredViewAsType(source, R.id.edit_card_expiration_month_input_layout, "field 'mExpMonthInputLayout'", TextInputLayout.class);
        target.mExpYearEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_expiration_year, "field 'mExpYearEditText'", EditText.class);
        target.mExpYearInputLayout =
                Utils.findRequiredViewAsType(source, R.id.edit_card_expiration_year_input_layout, "field 'mExpYearInputLayout'", TextInputLayout.class);
        target.mSecurityCodeEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_security_code, "field 'mSecurityCodeEditText'", EditText.class);
        target.mSecurityCodeTextInputLayout =
                Utils.findRequiredViewAsType(source, R.id.edit_card_security_code_input_layout, "field 'mSecurityCodeTextInputLayout'", TextInputLayout.class);
        target.mZipCodeEditText =
                Utils.findRequiredViewAsType(source, R.id.edit_card_zip_code, "field 'mZipCodeEditText'", EditText.class);

        // Looked up only as a View, since it is used just for clicks.
        safePolicyView =
                Utils.findRequiredView(source, R.id.edit_card_safe_policy, "method 'onSafePolicyClicked'");
        // The debouncing listener drops rapid repeated taps before calling the fragment.
        safePolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSafePolicyClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target into a local and clearing the field first makes a second unbind throw
        // instead of running twice.
        AddEditCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the fragment's views are null, which its focus handlers and setLayoutError
        // check for.
        target.mTitleFirstTextView = null;
        target.mTitleSecondTextView = null;
        target.mHintTextView = null;
        target.mCardNumberEditText = null;
        target.mCardNumberTextInputLayout = null;
        target.mCardNameEditText = null;
        target.mExpMonthEditText = null;
        target.mExpMonthInputLayout = null;
        target.mExpYearEditText = null;
        target.mExpYearInputLayout = null;
        target.mSecurityCodeEditText = null;
        target.mSecurityCodeTextInputLayout = null;
        target.mZipCodeEditText = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        safePolicyView.setOnClickListener(null);
        safePolicyView = null;
    }
}
