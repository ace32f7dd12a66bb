/*
 * Forgot-password screen view. It creates its presenter in onCreate, issues a resend request every
 * time it starts, fills in the email on resume, and forwards button taps to the presenter. The
 * presenter calls back into setActive, showEmail and showEmailSentMessage. dispose in
 * onDestroyView cancels pending work before the view is torn down.
 */
package com.melnevia.screens.authorization.login.forgot_password;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.MelneviaProgress;

public class LoginForgotPasswordFragment extends ButterKnifeFragment
        implements LoginForgotPasswordContract.ForgotPasswordView {

    @BindView(R.id.progress)
    MelneviaProgress mProgress;
    @BindView(R.id.user_email)
    TextView mUserEmailTextView;
    @BindView(R.id.resend_email)
    View mResendEmailButton;

    private LoginForgotPasswordContract.ForgotPasswordPresenter presenter;

    public static LoginForgotPasswordFragment newInstance() {
        return new LoginForgotPasswordFragment();
    }

    @Override
    public void showEmail(String email) {
        mUserEmailTextView.setText(email);
    }

    @Override
    public void showEmailSentMessage() {
        View rootView = getView();

        // Without a root view the Snackbar has no anchor, so the message is dropped.
        if (rootView == null) {
            return;
        }

        Snackbar.make(rootView, R.string.email_was_sent, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void setActive(boolean active) {
        // The progress indicator and the disabled button switch together, so a second resend can't
        // be tapped while one is running.
        mProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        mResendEmailButton.setEnabled(!active);
    }

    @Override
    public void navigateBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_forgot_password;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ForgotPasswordPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onStart, so the email is filled in after the first request has already been
        // issued.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        setHasOptionsMenu(true);

        // Runs on every start, including a return from the background, so each start issues a new
        // request.
        presenter.resendEmail();
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that no pending request calls back into this view after teardown.
        presenter.dispose();

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getFragmentManager().popBackStack();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.resend_email)
    protected void onResendEmail() {
        presenter.resendEmail();
    }

    @OnClick(R.id.login_here)
    protected void onLoginHere() {
        presenter.onLoginHereClicked();
    }
}
