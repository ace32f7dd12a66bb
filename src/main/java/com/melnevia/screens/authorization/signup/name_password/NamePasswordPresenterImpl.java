/*
 * Signs up a user from name and password. On success the chain stores the session cookie, logs the
 * event, registers the device token and posts the AppsFlyer id. onAccountCreated then saves pubnub
 * data, resets the profile for the new user id and navigates on. Failures are turned into view
 * errors by onSignUpError. Strength checks are measured synchronously and passed straight to the
 * view.
 */
package com.melnevia.screens.authorization.signup.name_password;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.appsflyer.AppsFlyerIdRepository;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.api.response.SessionUser;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.password.PasswordStrength;
import com.melnevia.util.password.PasswordStrengthMeter;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Sign Up Name Password Presenter.
 */
public class NamePasswordPresenterImpl implements SignUpContracts.NamePasswordPresenter {

    private final SignUpContracts.NamePasswordView view;
    private final CompositeDisposable disposables;
    private final SessionManager repository;


    public NamePasswordPresenterImpl(
            @NonNull SignUpContracts.NamePasswordView namePasswordView
    ) {
        // A null view throws NullPointerException with this message.
        this.view = Preconditions.checkNotNull(namePasswordView, "namePasswordView cannot be null!");
        this.repository = SessionManager.getInstance();
        this.disposables = new CompositeDisposable();
    }

    private void onAccountCreated(final SessionUser user) throws Exception {
        final ProfileManager gifEditor = ProfileManager.getInstance();

        // Pubnub data and the per-user reset come before navigation, so the next step sees the new
        // user's state.
        gifEditor.savePubnubData(user.getPubnub());
        gifEditor.resetForUser(user.getId());

        view.navigateToPersonalInfo();
    }

    /**
     * An IOException shows the network error. For HttpException, code() at 500 or above shows the
     * generic server message without reading the body. Below 500, the parsed body is shown, or a
     * fallback with code() in it, for example 404. Any other error type shows nothing.
     */
    private void onSignUpError(Throwable error) throws Exception {
        if (error instanceof IOException) {
            this.view.refresh();
        } else if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            if (httpException.code() >= 500) {
                this.view.showError(new ApiError(MelneviaApplication.getInstance().getString(R.string.error_server_generic)));
                return;
            }

            final Retrofit apiClient = PlainApiClient.getInstance();
            ApiError errorBody = ApiErrors.parseErrorResponse(apiClient, httpException.response(), ApiError.class);
            final ApiError fallback = new ApiError(MelneviaApplication.getInstance().getString(R.string.error_unknown_http, httpException.code()));
            this.view.showError(errorBody == null ? fallback : errorBody);
        }
    }

    @Override
    public void signUp(String name, String password) {
        final FcmRegistrar fcmDeviceRegistrar = FcmRegistrar.getInstance();

        // Each stage passes the same SessionUser along with andThen. A failure in token
        // registration or the AppsFlyer post fails the whole sign-up and reaches onSignUpError.
        final Disposable signUpSubscription = this.repository.signIn(password, name)
                .doOnSuccess(sessionUser -> {
                    // Runs before any later stage, so the cookie is already set when the device
                    // token is registered.
                    ProfileManager.getInstance().setSessionCookie(sessionUser.getSessionId());
                    AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "sign_up_email");
                })
                .flatMap(sessionUser -> ProfileManager.getInstance().observeDeviceToken()
                        .flatMapCompletable(fcmDeviceRegistrar::register)
                        .andThen(Single.just(sessionUser)))
                .flatMap(session -> AppsFlyerIdRepository
                        .getInstance()
                        .postAppsFlyerId(MelneviaApplication.getInstance().getApplicationContext())
                        .andThen(Single.just(session))
                )
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(this.view))
                .subscribe(this::onAccountCreated, this::onSignUpError);

        this.disposables.add(signUpSubscription);
    }

    @Override
    public void goBack() {
        view.popBackStackIfVisible();
    }

    @Override
    public void dispose() {
        // After dispose, CompositeDisposable disposes anything added later at once, so a later
        // signUp subscription never runs.
        disposables.dispose();
    }

    @Override
    public void openPrivacyPolicy() {
        this.view.openPrivacyPolicy();
    }

    @Override
    public void openTermsOfService() {
        this.view.openTermsOfService();
    }

    @Override
    public void start() {
    }

    @Override
    public void showPasswordStrength(Context context, String password) {
        // Measured on every call. The fragment calls this on each password edit.
        PasswordStrength strength = PasswordStrengthMeter.measure(context, password);
        view.setPasswordStrength(strength);
    }

}
