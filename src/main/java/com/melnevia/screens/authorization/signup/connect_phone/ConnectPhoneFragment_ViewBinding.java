/*
 * Finds each view ConnectPhoneFragment needs in its layout, stores it in the fragment's fields and
 * wires four click targets (Next, country picker, resend label, privacy link) to the fragment's
 * handlers; unbind() nulls those fields and detaches the listeners.
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class ConnectPhoneFragment_ViewBinding implements Unbinder {
    private ConnectPhoneFragment target;
    private View nextView;
    private View selectCountryView;
    private View resendTimerView;
    private View legalPrivacyView;

    /**
     * Each findRequired call throws with the given description if the id is missing or of the
     * wrong type, so the layout must contain all nine views and the privacy link.
     */
    @UiThread
    public ConnectPhoneFragment_ViewBinding(final ConnectPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
        // One view serves both as a field and as a click target, so it is found once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, R.id.next, "field 'mNextButton' and method 'onContinueClicked'");
        target.mNextButton = Utils.castView(view, R.id.next, "field 'mNextButton'", TextView.class);
        this.nextView = view;
        // Debouncing suppresses quick repeated taps, so Next cannot submit the number or navigate
        // twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClicked();
            }
        });
        target.mMobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobileNumberEditText'", EditText.class);
        target.mCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.code_input_layout, "field 'mCodeInputLayout'", LinearLayout.class);
        target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mVerificationCodeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_country, "field 'mSelectCountryTextView' and method 'onSelectCountry'");
        target.mSelectCountryTextView = Utils.castView(view, R.id.select_country, "field 'mSelectCountryTextView'", TextView.class);
        this.selectCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectCountry();
            }
        });
        target.mPhoneErrorTextView = Utils.findRequiredViewAsType(source, R.id.phone_error, "field 'mPhoneErrorTextView'", TextView.class);
        target.mCodeErrorTextView = Utils.findRequiredViewAsType(source, R.id.code_error, "field 'mCodeErrorTextView'", TextView.class);
        // The resend label is also its own button; its clicks are ignored while startResendTimer()
        // keeps it disabled.
        view = Utils.findRequiredView(source, R.id.resend_timer, "field 'mResendCodeTextView' and method 'onResendClicked'");
        target.mResendCodeTextView = Utils.castView(view, R.id.resend_timer, "field 'mResendCodeTextView'", TextView.class);
        this.resendTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendClicked();
            }
        });
        // The privacy link is only wired for clicks and is never stored in a fragment field.
        view = Utils.findRequiredView(source, R.id.legal_privacy, "method 'onLegalPrivacyClicked'");
        this.legalPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLegalPrivacyClicked();
            }
        });
    }

    /**
     * Must run at most once: the first call nulls target and the second throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConnectPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mNextButton = null;
        target.mMobileNumberEditText = null;
        target.mCodeInputLayout = null;
        target.mVerificationCodeEditText = null;
        target.mSelectCountryTextView = null;
        target.mPhoneErrorTextView = null;
        target.mCodeErrorTextView = null;
        target.mResendCodeTextView = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach a
        // fragment whose view fields are now null.
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.selectCountryView.setOnClickListener(null);
        this.selectCountryView = null;
        this.resendTimerView.setOnClickListener(null);
        this.resendTimerView = null;
        this.legalPrivacyView.setOnClickListener(null);
        this.legalPrivacyView = null;
    }
}
