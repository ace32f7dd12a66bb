/*
 * Presenter for the forgot-password screen. start fills in the stored user email, and resendEmail
 * runs a request through SessionManager with scheduling, progress and error transformers, then
 * reports success to the view. All subscriptions go into one CompositeDisposable, which dispose
 * clears when the view is torn down.
 */
package com.melnevia.screens.authorization.login.forgot_password;

import androidx.annotation.NonNull;

import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.model.SuccessResponse;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ForgotPasswordPresenterImpl
        implements LoginForgotPasswordContract.ForgotPasswordPresenter {

    private final SessionManager dataManager;
    private final LoginForgotPasswordContract.ForgotPasswordView view;
    private final CompositeDisposable disposables;

    public ForgotPasswordPresenterImpl(@NonNull LoginForgotPasswordContract.ForgotPasswordView view) {
        this.view = view;
        this.dataManager = SessionManager.getInstance();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
        String email = ProfileManager.getInstance().getUserEmail();

        view.showEmail(email);
    }

    @Override
    public void onBackPressed() {
        view.popBackStackIfVisible();
    }

    @Override
    public void dispose() {
        disposables.clear();
    }


    @Override
    public void resendEmail() {
        // Shows progress and disables the resend button before the request starts.
        view.setActive(true);

        // The request made is fetchUserSettings, and only its success triggers the sent message.
        // It passes through handleErrorsSingle, and any error that still reaches the subscriber is
        // printed.
        Disposable disposable = dataManager
                .fetchUserSettings()
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(this::onEmailSent, Throwable::printStackTrace);

        // Held so that dispose can cancel an in-flight request once the fragment's view is gone.
        disposables.add(disposable);
    }

    @Override
    public void onLoginHereClicked() {
        view.navigateBack();
    }

    private void onEmailSent(SuccessResponse successResponse) throws Exception {
        view.showEmailSentMessage();
    }
}
