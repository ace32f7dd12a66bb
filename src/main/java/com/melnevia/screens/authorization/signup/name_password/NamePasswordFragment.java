/*
 * Collects a user name and password, checks both locally, and hands valid input to
 * NamePasswordPresenterImpl.signUp. The presenter reports back through setActive, showError and
 * navigateToPersonalInfo. Taps on the terms and privacy links go to the presenter, which calls
 * openTermsOfService or openPrivacyPolicy here to open the page. Password edits are sent to the
 * presenter on each change for a strength label.
 */
package com.melnevia.screens.authorization.signup.name_password;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.SimpleTextWatcher;
import com.melnevia.util.ServerUrls;
import com.melnevia.util.UrlOpener;
import com.melnevia.util.Validators;
import com.melnevia.util.password.PasswordStrength;
import com.melnevia.view.PasswordStrengthLabel;
import com.melnevia.view.MelneviaProgress;

/**
 * Name and Password step fragment.
 */
public class NamePasswordFragment
        extends ButterKnifeFragment
        implements SignUpContracts.NamePasswordView {

    @BindView(R.id.progress)
    MelneviaProgress mProgress;

    @BindView(R.id.user_name)
    EditText mUserNameEditText;

    @BindView(R.id.password)
    EditText mPasswordEditText;

    @BindView(R.id.password_strength_label)
    PasswordStrengthLabel mPasswordStrengthLabel;

    @BindView(R.id.terms_of_condition)
    TextView mTermsConditionView;

    @BindView(R.id.name_input_layout)
    TextInputLayout mNameInputLayout;

    @BindView(R.id.password_input_layout)
    TextInputLayout mPasswordInputLayout;

    @BindView(R.id.next)
    View mNextButton;

    private SignUpContracts.NamePasswordPresenter presenter;

    public static NamePasswordFragment newInstance() {
        return new NamePasswordFragment();
    }


    @Override
    public void setPasswordStrength(PasswordStrength strength) {
        mPasswordStrengthLabel.setStrength(strength);
    }

    @Override
    public void openTermsOfService() {
        // The link is the string resource formatted with the current server URL. openPrivacyPolicy
        // builds its link the same way.
        final String url = getString(R.string.terms_of_service_url, ServerUrls.getServerUrl());
        UrlOpener.openUrl(getContext(), url);
    }

    @Override
    public void setActive(boolean active) {
        // While active, the progress shows and Next is disabled, so a second sign-up cannot start
        // mid-request.
        if (active) {
            mProgress.setVisibility(View.VISIBLE);
            mNextButton.setEnabled(false);
        } else {
            mProgress.setVisibility(View.GONE);
            mNextButton.setEnabled(true);
        }
    }

    @Override
    public void showError(ApiError error) {
        // A null error changes nothing on screen.
        if (error == null) {
            return;
        }

        ApiError.Errors errors = error.getErrors();
        // Field errors come first, and only the first message is shown. With both password and
        // name errors, only the password error appears. Without field errors, the error string is
        // used if non-empty, otherwise the message.
        if (errors != null && errors.getPassword() != null && !errors.getPassword().isEmpty()) {
            mPasswordInputLayout.setError(errors.getPassword().get(0));
        } else if (errors != null && errors.getName() != null && !errors.getName().isEmpty()) {
            mNameInputLayout.setError(errors.getName().get(0));
        } else if (!TextUtils.isEmpty(error.getError())) {
            showErrorDialog(error.getError());
        } else {
            showErrorDialog(error.getMessage());
        }
    }

    @Override
    public void openPrivacyPolicy() {
        final String url = getString(R.string.legal_privacy_url, ServerUrls.getServerUrl());
        UrlOpener.openUrl(getContext(), url);
    }

    @Override
    public void navigateToPersonalInfo() {
        AnalyticsHelper.logEvent(getActivity(), "sign_up_enter_basic_info");
        // Logs the event before starting SignUpActivity in the PERSONAL_INFO_EMPTY state.
        SignUpActivity.start(getContext(), ProfileStatus.PERSONAL_INFO_EMPTY, true);
    }

    @OnClick(R.id.next)
    protected void onContinueClicked() {
        final String name = mUserNameEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();
        // Both validators always run, so name and password errors can appear together. signUp is
        // called only when neither returns an error.
        String error = Validators.validateUserName(getActivity(), name);
        if (error != null) {
            mNameInputLayout.setError(error);
        }
        final String passwordError = Validators.validateEmptyPassword(getActivity(), password);
        if (passwordError != null) {
            mPasswordInputLayout.setError(passwordError);
        }

        if (error == null && passwordError == null) {
            presenter.signUp(name, password);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it exists before onViewCreated registers the watchers that use
        // it.
        presenter = new NamePasswordPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed with the view but is only created again in onCreate.
        presenter.dispose();
    }

    @OnClick(R.id.legal_privacy)
    protected void onLegalPrivacyClicked() {
        presenter.openPrivacyPolicy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @OnClick(R.id.terms_of_condition)
    protected void onTermsClicked() {
        presenter.openTermsOfService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // add pink span to the terms text.
        String termsText = getString(R.string.terms_of_condition);
        final Spannable spannable = new SpannableString(termsText);
        final int pinkColor = getResources().getColor(R.color.medium_pink);
        int startIndex = termsText.indexOf("Terms of");
        if (startIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(pinkColor),
                    startIndex,
                    termsText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTermsConditionView.setText(spannable);

        mUserNameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears a stale name error.
                mNameInputLayout.setError(null);
            }
        });

        mPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change measures the strength again and clears any password error.
                presenter.showPasswordStrength(getActivity(), s.toString());
                mPasswordInputLayout.setError(null);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_name_password;
    }
}
