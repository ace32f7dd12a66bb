/*
 * Password-entry screen of login. The typed password goes to the presenter, which drives busy
 * state, inline errors and navigation back through this view. Sign-up routes start SignUpActivity
 * with the ProfileStatus of the unmet step, success starts MainActivity, and forgot-password is
 * handed to the hosting LoginActivity. The presenter is created in onCreate and disposed in
 * onDestroyView.
 */
package com.melnevia.screens.authorization.login.input_password;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.screens.authorization.login.LoginActivity;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.view.MelneviaProgress;

public class LoginInputPasswordFragment extends ButterKnifeFragment
        implements LoginInputPasswordContract.InputPasswordView {

    @BindView(R.id.progress)
    MelneviaProgress mProgress;

    @BindView(R.id.password)
    EditText mPasswordEditText;

    @BindView(R.id.password_input_layout)
    TextInputLayout mPasswordInputLayout;

    @BindView(R.id.checkPassword)
    View mCheckPasswordButton;

    private LoginInputPasswordContract.InputPasswordPresenter presenter;

    public static LoginInputPasswordFragment newInstance() {
        return new LoginInputPasswordFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_input_password;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new InputPasswordPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any edit clears the inline error, so a stale validation or 401 message disappears once
        // the user types.
        mPasswordEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        mPasswordInputLayout.setError(null);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops the login chain from calling navigation or setError on a torn-down
        // view.
        presenter.dispose();

        super.onDestroyView();
    }

    @Override
    public void navigateToSignUpPersonalInfo() {
        Context context = getContext();

        // Context is null when the fragment is detached, for example when the chain finishes after
        // the user has left; navigation is then skipped.
        if (context == null) {
            return;
        }

        SignUpActivity.start(context, ProfileStatus.PERSONAL_INFO_EMPTY, true);
    }

    @Override
    public void navigateToSignUpGifEmpty() {
        Context context = getContext();

        if (context == null) {
            return;
        }

        SignUpActivity.start(context, ProfileStatus.GIF_EMPTY, true);
    }

    @Override
    public void navigateToSignUpPhone() {
        Context context = getContext();

        if (context == null) {
            return;
        }

        SignUpActivity.start(context, ProfileStatus.PHONE_EMPTY, true);
    }

    @Override
    public void openForgotPassword() {
        // Hides the keyboard before switching screens so it doesn't stay over the forgot-password
        // layout. The cast below requires the host to be LoginActivity.
        InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Without a focused view there is no window token, so the keyboard is left alone.
        if (this.getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(
                    this.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
            );
        }

        ((LoginActivity) getActivity()).openForgotPassword();
    }

    @Override
    public void navigateToMain() {
        MainActivity.startMain(getActivity());
    }

    @Override
    public void setActive(boolean active) {
        mProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        // The check button stays disabled while busy, so a tap can't start a second login.
        mCheckPasswordButton.setEnabled(!active);
    }

    @Override
    public void showError(ApiError error) {
        // Uses ApiError's error text when it is non-empty and falls back to getMessage otherwise;
        // local validation errors arrive as new ApiError(text).
        if (!TextUtils.isEmpty(error.getError())) {
            mPasswordInputLayout.setError(error.getError());
        } else {
            mPasswordInputLayout.setError(error.getMessage());
        }
    }

    @OnClick(R.id.forgotPassword)
    protected void onForgotPassword() {
        presenter.onForgotPasswordClicked();
    }

    @OnClick(R.id.checkPassword)
    protected void onCheckEmail() {
        // The password is passed untrimmed to validation and login; the activity serves as the
        // Context for validation messages and analytics.
        String password = mPasswordEditText.getText().toString();

        presenter.checkPassword(getActivity(), password);
    }
}
