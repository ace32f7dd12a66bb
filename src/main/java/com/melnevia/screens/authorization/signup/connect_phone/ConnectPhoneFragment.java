/*
 * Collects a phone number, asks the presenter to send a verification code, then shows a code field
 * that submits itself and a countdown before a resend is allowed. The fragment is a passive view:
 * clicks and text changes go to ConnectPhonePresenter, which calls back through ConnectPhoneView
 * to toggle progress, show errors, reveal the code input and enable Next. The Next button has two
 * roles depending on whether the code layout is visible: before that, it submits the number;
 * after, it moves on to the GIF example step. A Handler message re-posts itself each second to
 * refresh the resend label.
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.UrlOpener;
import com.melnevia.util.Validators;
import com.melnevia.util.SimpleTextWatcher;
import com.melnevia.view.MelneviaProgress;

public class ConnectPhoneFragment extends ButterKnifeFragment implements ConnectPhoneContract.ConnectPhoneView {

    /**
     * Divided by RESEND_INTERVAL_MS this gives the 30 seconds shown when the countdown starts.
     */
    private static final int RESEND_TIMEOUT_MS = 30000;
    private static final int RESEND_INTERVAL_MS = 1000;
    private static final int RESEND_MESSAGE_WHAT = 1;
    /**
     * Indexed by the row tapped in the country dialog, so its order must match the country list
     * and flag array in onSelectCountry().
     */
    private final String[] countryCodes = new String[]{"+1", "+1"};
    // Ticks the resend countdown while the fragment is attached
    private final Handler resendHandler = new Handler() {

        // Only updateResendTimer() posts the next message, so returning here ends the tick chain
        // once the fragment is detached.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) {
                return;
            }
            updateResendTimer();
        }
    };
    @BindView(R.id.progress)
    MelneviaProgress mProgress;
    @BindView(R.id.next)
    TextView mNextButton;
    @BindView(R.id.mobile_number)
    EditText mMobileNumberEditText;
    @BindView(R.id.code_input_layout)
    LinearLayout mCodeInputLayout;
    @BindView(R.id.verification_code)
    EditText mVerificationCodeEditText;
    @BindView(R.id.select_country)
    TextView mSelectCountryTextView;
    @BindView(R.id.phone_error)
    TextView mPhoneErrorTextView;
    @BindView(R.id.code_error)
    TextView mCodeErrorTextView;
    @BindView(R.id.resend_timer)
    TextView mResendCodeTextView;
    private String countryCode;
    private ConnectPhoneContract.Presenter presenter;
    private VectorDrawableCompat checkIcon;
    /**
     * Wall-clock start of the countdown; remaining time is recomputed from it on each tick rather
     * than counted, so late messages do not make the label drift.
     */
    private long resendStartTime;

    /**
     * A non-null result from validateCode is an error message shown under the field; the presenter
     * is called only when it returns null.
     */
    private void submitVerificationCode() {
        String verificationCode = mVerificationCodeEditText.getText()
                                                           .toString();
        String error = Validators.validateCode(getContext(), verificationCode);
        if (error != null) {
            mCodeErrorTextView.setText(error);
            mCodeErrorTextView.setVisibility(View.VISIBLE);
            return;
        }

        presenter.verifyCode(verificationCode);
        AnalyticsHelper.logEvent(getActivity(), "sign_up_enter_verification_code");
    }

    private void setPhoneInputEnabled(boolean enabled) {
        mMobileNumberEditText.setFocusable(enabled);
        mMobileNumberEditText.setFocusableInTouchMode(enabled);
        mMobileNumberEditText.setClickable(enabled);
        mSelectCountryTextView.setEnabled(enabled);
    }

    private String getCountryCode() {
        return countryCode;
    }

    /**
     * The first array supplies the label text and onSelectCountry passes the phone-code array
     * there; the flag and the stored country code come from the same index i.
     */
    private void onCountrySelected(String[] countries, int[] flagIds, DialogInterface dialog, int i) {
        mSelectCountryTextView.setText(countries[i]);
        mSelectCountryTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), flagIds[i]), null, null, null);
        setCountryCode(countryCodes[i]);
    }

    public static ConnectPhoneFragment newInstance() {
        ConnectPhoneFragment fragment = new ConnectPhoneFragment();
        return fragment;
    }

    /**
     * Sends the selected country code, which is countryCodes[0] until the user picks another row.
     */
    private void submitPhoneNumber() {
        String phone = mMobileNumberEditText.getText()
                                            .toString();
        String error = Validators.validatePhone(getActivity(), phone);
        if (error != null) {
            mPhoneErrorTextView.setVisibility(View.VISIBLE);
            mPhoneErrorTextView.setText(error);
            return;
        }

        presenter.requestCode(getCountryCode(), phone);
        AnalyticsHelper.logEvent(getActivity(), "sign_up_enter_phone");
    }

    private void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    private void showResendButton() {
        mResendCodeTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The label starts at 30 seconds and the first tick is posted with no delay, so
     * updateResendTimer takes over at once.
     */
    private void startResendTimer() {
        mResendCodeTextView.setEnabled(false);
        mResendCodeTextView.setText(getString(R.string.resend_timer_template, RESEND_TIMEOUT_MS / RESEND_INTERVAL_MS));
        resendStartTime = System.currentTimeMillis();
        resendHandler.sendEmptyMessage(RESEND_MESSAGE_WHAT);
    }

    private void enableResend() {
        mResendCodeTextView.setText(getString(R.string.resend_code));
        mResendCodeTextView.setEnabled(true);
    }

    /**
     * Example: 12500 ms after start, (30000 - 12500) / 1000 = 17 after integer truncation, and
     * another tick is posted; at exactly 30000 ms the label reads 0, and resend becomes enabled
     * only once more than 30000 ms have passed, which also stops the loop.
     */
    private void updateResendTimer() {
        long deltaTime = System.currentTimeMillis() - resendStartTime;
        if (deltaTime > RESEND_TIMEOUT_MS) {
            enableResend();
            return;
        }

        int timeoutSeconds = (int) ((RESEND_TIMEOUT_MS - deltaTime) / 1000);
        mResendCodeTextView.setText(getString(R.string.resend_timer_template, timeoutSeconds));
        resendHandler.sendEmptyMessageDelayed(RESEND_MESSAGE_WHAT, RESEND_INTERVAL_MS);
    }

    @Override
    public void navigateToGifExample() {
        ((SignUpActivity) getActivity()).showGifExampleStep(true);
    }

    @Override
    public void setActive(boolean active) {
        mProgress.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * Three outcomes: a null error gives the generic server message; a message equal to the
     * localized phone-in-use string opens PhoneInUseDialogFragment; any other message is shown as
     * is. The match needs the server text to equal the string resource exactly.
     */
    @Override
    public void showApiError(ApiError apiError) {
        if (!isAdded()) {
            return;
        }
        if (apiError == null) {
            showErrorDialog(MelneviaApplication.getInstance()
                                               .getString(R.string.error_server_generic));
            return;
        }

        String message = apiError.getMessage();
        String particularErrorMessage = getString(R.string.error_phone_in_use_response);
        if (!TextUtils.isEmpty(message) && message.equals(particularErrorMessage)) {
            PhoneInUseDialogFragment.newInstance()
                                    .show(getFragmentManager(), null);
            return;
        }
        showErrorDialog(message);
    }

    @Override
    public void openLegalPrivacy() {
        String serverUrl = ServerUrls.getServerUrl();
        String url = getString(R.string.legal_privacy_url, serverUrl);
        UrlOpener.openUrl(getContext(), url);
    }

    /**
     * Code input visibility marks the phase: once showCodeInput() has run, Next continues the flow
     * instead of submitting the number again.
     */
    @OnClick(R.id.next)
    protected void onContinueClicked() {
        if (mCodeInputLayout.getVisibility() == View.VISIBLE) {
            navigateToGifExample();
        } else {
            submitPhoneNumber();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance and disposed in onDestroyView().
        presenter = new ConnectPhonePresenter(this);

        // Loaded once here and attached to the code field by setNextEnabled(true).
        checkIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_check_green, getActivity().getTheme());
    }

    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.legal_privacy)
    protected void onLegalPrivacyClicked() {
        presenter.openLegalPrivacy();
    }

    /**
     * Asks for a new code and restarts the 30-second countdown, which disables the label until it
     * runs out.
     */
    @OnClick(R.id.resend_timer)
    protected void onResendClicked() {
        presenter.resendCode();
        startResendTimer();
    }

    @OnClick(R.id.select_country)
    protected void onSelectCountry() {
        String[] countries = getResources().getStringArray(R.array.phone_countries);
        final String[] phoneCodes = getResources().getStringArray(R.array.phone_codes);
        // Order must match the phone_countries and phone_codes arrays, because one row index
        // selects from all of them.
        final int[] flagIds = {R.drawable.flag_usa, R.drawable.flag_canada};
        CountryAdapter countryAdapter = new CountryAdapter(getActivity(), R.layout.item_country, countries, flagIds);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(countryAdapter, (dialog, i) -> onCountrySelected(phoneCodes, flagIds, dialog, i));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the country to the first entry each time the view is created, regardless of an
        // earlier pick.
        setCountryCode(countryCodes[0]);
        mMobileNumberEditText.addTextChangedListener(new PhoneNumberWatcher());
        // Stays disabled until PhoneNumberWatcher sees more than 3 characters.
        mNextButton.setEnabled(false);
        presenter.start();

        // At 4 or more characters the code is submitted automatically and the field is made
        // non-focusable and non-clickable so further edits cannot submit again; resetCodeInput()
        // undoes this.
        mVerificationCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mCodeErrorTextView.setVisibility(View.INVISIBLE);
                int length = s.length();
                if (length > 3) {
                    submitVerificationCode();

                    hideKeyboard(getActivity());
                    mVerificationCodeEditText.setFocusable(false);
                    mVerificationCodeEditText.setClickable(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_connect_phone;
    }

    @Override
    public void resetPhoneInput() {
        mMobileNumberEditText.setText(null);
        setPhoneInputEnabled(true);
    }

    /**
     * Restores the three focus and click flags cleared by the auto-submit watcher before clearing
     * the text.
     */
    @Override
    public void resetCodeInput() {
        mVerificationCodeEditText.setFocusable(true);
        mVerificationCodeEditText.setClickable(true);
        mVerificationCodeEditText.setFocusableInTouchMode(true);
        mVerificationCodeEditText.setText(null);
    }

    @Override
    public void showInfoDialog(String title, String message, String buttonTitle) {
        InfoDialog.newInstanceWithAction(title, message, buttonTitle)
                  .show(getFragmentManager(), null);
    }

    /**
     * The check icon is added only on enable; passing false leaves any icon already shown.
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        mNextButton.setEnabled(enabled);
        if (enabled) {
            mVerificationCodeEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
        }
    }

    @Override
    public void hideResendButton() {
        mResendCodeTextView.setVisibility(View.GONE);
    }

    /**
     * Guarded by isAdded() because the presenter may answer after the fragment has left its
     * activity.
     */
    @Override
    public void showCodeInput() {
        if (!isAdded()) {
            return;
        }
        mCodeInputLayout.setVisibility(View.VISIBLE);
        showResendButton();
        mNextButton.setText(getString(R.string.continue_to_final_step));
        mNextButton.setEnabled(false);
        // The number stays locked while a code is pending.
        setPhoneInputEnabled(false);
        resetCodeInput();
        startResendTimer();
    }

    /**
     * Also reformats the number as typed, through the platform formatting watcher it extends.
     */
    private class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {

        /**
         * Next is driven by length only in the phone phase; once the code layout is visible,
         * setNextEnabled() alone controls it.
         */
        @Override
        public synchronized void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            mPhoneErrorTextView.setVisibility(View.INVISIBLE);
            if (mCodeInputLayout.getVisibility() != View.VISIBLE) {
                mNextButton.setEnabled(s.length() > 3);
            }
        }
    }
}
