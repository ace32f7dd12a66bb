/*
 * Presenter for the password step of login. checkPassword validates the input locally, then builds
 * one Single that logs in, registers the device token, posts the AppsFlyer id, fetches the
 * profile, checks personal info, saves the user and requests availability. The final result
 * chooses between the main screen and GIF sign-up. Failures become sign-up navigation through the
 * custom exceptions, or an inline error for HTTP 401.
 */
package com.melnevia.screens.authorization.login.input_password;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.appsflyer.AppsFlyerIdRepository;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.profile.Profile;
import com.melnevia.api.response.LoginResponse;
import com.melnevia.api.response.UrlsResponse;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.screens.authorization.exception.NoVerifiedNumberException;
import com.melnevia.screens.authorization.exception.UserInfoNotSetException;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.LogUtils;
import com.melnevia.util.Validators;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

public class InputPasswordPresenterImpl
        implements LoginInputPasswordContract.InputPasswordPresenter {

    /**
     * Wraps handleError for use in subscribe; Consumer.accept may throw Exception, which matches
     * handleError's checked throws.
     */
    private final Consumer<Throwable> errorHandler = throwable -> handleError(throwable);
    private final ProfileManager userSession;
    private final CompositeDisposable disposables;
    private final SessionManager dataManager;
    private final ApiRepository authRepository;
    private LoginInputPasswordContract.InputPasswordView view;

    public InputPasswordPresenterImpl(@NonNull LoginInputPasswordContract.InputPasswordView view) {
        this.view = view;
        this.dataManager = SessionManager.getInstance();
        this.userSession = ProfileManager.getInstance();
        this.authRepository = ApiRepository.getInstance();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Fails the chain with UserInfoNotSetException only when both birth date and ethnicity are
     * empty. For example, a profile with an empty birth date but a set ethnicity passes and goes
     * on to fetchUserFromRemote.
     */
    private SingleSource<PhrendUser> checkUserInfo(Profile profile) {
        if (TextUtils.isEmpty(profile.getBirthDate())
                && TextUtils.isEmpty(profile.getEthnicity())) {
            return Single.error(new UserInfoNotSetException());
        }

        return userSession.fetchUserFromRemote();
    }

    private void showUserInfo() {
        view.onChannelConfig(userSession.getPubnubData());
    }

    /**
     * True only when the urls list is null or empty and the skip flag is false. Empty urls with
     * skipped set to true count as verified and lead to the main screen.
     */
    private boolean isUnverifiedUser(UrlsResponse urlsResponse) {
        return (urlsResponse.getUrls() == null || urlsResponse.getUrls().isEmpty())
                && !urlsResponse.isSkipped();
    }

    @Override
    public void start() {
    }

    @Override
    public void onForgotPasswordClicked() {
        view.openForgotPassword();
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void checkPassword(Context context, String password) {
        // Set before validation so the busy state covers both paths; the validation-failure path
        // must turn it off itself, because no Rx stream runs there.
        view.setActive(true);

        String error = Validators.validatePassword(context, password);
        // A null or empty result from validatePassword means the password is acceptable.
        if (!TextUtils.isEmpty(error)) {
            view.showError(new ApiError(error));
            view.setActive(false);

            return;
        }

        AnalyticsHelper.logEvent(context, "login_enter_password");

        FcmRegistrar fcmRegistrar = FcmRegistrar.getInstance();

        // The steps run in order on one Single. Each side step ends in
        // andThen(Single.just(response)) so the LoginResponse keeps flowing to the next step. Any
        // error skips the remaining steps and reaches errorHandler.
        Disposable disposable = dataManager
                .loginWithToken(password)
                .doOnSuccess(
                        // Save session cookie and update userInfo
                        response -> saveLoginResponse(context, response))
                .flatMap(
                        // Register the current device token
                        response ->
                                ProfileManager.getInstance()
                                        .observeDeviceToken()
                                        .flatMapCompletable(fcmRegistrar::register)
                                        .andThen(Single.just(response)))
                .flatMap(
                        // Post AppsFlyerId to backend
                        response ->
                                AppsFlyerIdRepository
                                        .getInstance()
                                        .postAppsFlyerId(MelneviaApplication.getInstance().getApplicationContext())
                                        .andThen(
                                                Single
                                                        .just(response)))
                .flatMap(ignored -> loadUserProfile(ignored))
                .flatMap(this::checkUserInfo)
                .flatMap(this::saveUserAndCheckVerification)
                .compose(RxTransformers.applySchedulersSingle())
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(this::handleLoginResult, errorHandler);

        // Kept so that dispose can cancel the chain when the fragment's view is destroyed.
        disposables.add(disposable);
    }

    /**
     * The user is saved before the phone check, so an unverified user's state is stored before the
     * error routes to phone sign-up.
     */
    private SingleSource<UrlsResponse> saveUserAndCheckVerification(PhrendUser user) {
        ProfileManager.getInstance()
                .saveUserState(user);

        if (user.hasNoVerifiedPhones()) {
            return Single.error(new NoVerifiedNumberException());
        } else
            return authRepository.getAvailability();
    }

    /**
     * Receives the availability response; the channel config is passed to the view before either
     * navigation.
     */
    private void handleLoginResult(UrlsResponse urlsResponse) throws Exception {
        showUserInfo();

        if (isUnverifiedUser(urlsResponse)) {
            view.navigateToSignUpGifEmpty();
        } else {
            view.navigateToMain();
        }
    }

    private SingleSource<Profile> loadUserProfile(LoginResponse loginResponse) throws Exception {
        return authRepository.getStarStatus();
    }

    /**
     * Runs inside doOnSuccess; if it throws, the Single errors and the later steps are skipped.
     */
    private void saveLoginResponse(Context context, LoginResponse loginResponse)
            throws Exception {
        LogUtils.logMessageWithArgs(
                InputPasswordPresenterImpl.class,
                "Login successfully , response - {}",
                loginResponse.toString());
        userSession.setSessionCookie(loginResponse.getSessionId());
        userSession.savePubnubData(loginResponse.getPubnub());
        userSession.resetForUser(loginResponse.getId());

        AnalyticsHelper.logEvent(context, "login_email");
    }

    private void handleError(Throwable throwable) throws Exception {
        // Only a 401 produces an inline error; other HTTP codes reach only the stack trace print
        // at the end.
        if (throwable instanceof HttpException) {
            HttpException exception = ((HttpException) throwable);
            if (exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                ApiError apiError = ApiErrors
                        .parseErrorResponse(
                                PlainApiClient.getInstance(),
                                exception.response(),
                                ApiError.class);

                // An error body that can't be parsed falls back to a generic message formatted
                // with the status code, for example 401.
                if (apiError == null) {
                    apiError = new ApiError(MelneviaApplication
                            .getInstance()
                            .getString(R.string.error_unknown_http, exception.code()));
                }

                view.showError(apiError);
            }
        } else if (throwable instanceof NoVerifiedNumberException) {
            view.navigateToSignUpPhone();
            showUserInfo();
        } else if (throwable instanceof UserInfoNotSetException) {
            view.navigateToSignUpPersonalInfo();
        }

        throwable.printStackTrace();
    }
}
