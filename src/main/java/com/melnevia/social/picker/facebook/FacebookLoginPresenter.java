/*
 * Signs the user in with Facebook, then registers the resulting account with the app's backend.
 * launchAuthFlow starts the Facebook login and registers a callback on callbackManager, which
 * fires only when onActivityResult forwards results to it. On success, handleAuthResult sends the
 * account through ApiRepository.uploadPhotos. An ApiError parsed from the response logs the user
 * out and shows its message, and completion stores the token and passes it to the view.
 * Subscriptions go into a CompositeDisposable that dispose clears.
 */
package com.melnevia.social.picker.facebook;

import android.content.Intent;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melnevia.MelneviaApplication;
import com.melnevia.instagram.photos2.ApiRepository;
import com.melnevia.instagram.auth.AuthContract;
import com.melnevia.instagram.auth.model.Source;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.profile.SocialAccount;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;

import okhttp3.ResponseBody;

import java.util.Arrays;
import timber.log.Timber;

public class FacebookLoginPresenter implements AuthContract.AuthPresenter {

    /**
     * Created once per presenter, so each launchAuthFlow registers its callback on this same
     * manager.
     */
    private final CallbackManager callbackManager;
    private final AuthContract.AuthView view;
    private final CompositeDisposable disposables;

    public FacebookLoginPresenter(AuthContract.AuthView view) {
        this.view = view;

        callbackManager = CallbackManager.Factory.create();
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
    }

    @Override
    public void launchAuthFlow(Fragment fragment) {
        // Logging out and wiping WebView cookies first makes Facebook ask the user again instead
        // of reusing a previous session.
        LoginManager.getInstance().logOut();
        CookieManager.getInstance().removeAllCookie();
        // Asks for user_photos, email and public_profile. Registering the callback after starting
        // login still works, because the result arrives later through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(
                fragment,
                Arrays.asList("user_photos", "email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                // Made current so later Graph requests that read
                // AccessToken.getCurrentAccessToken, such as the album loader's, use this login.
                AccessToken.setCurrentAccessToken(accessToken);
                // Built from the Facebook user id, the FACEBOOK source and the raw token string.
                final SocialAccount socialAccount = new SocialAccount(
                        accessToken.getUserId(),
                        Source.FACEBOOK,
                        new SocialAccount.SocialAccountInfo(accessToken.getToken()));
                handleAuthResult(socialAccount);
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged; the view is not told.
                Timber.e("Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Timber.e(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void handleAuthResult(SocialAccount socialAccount) {
        final Disposable disposable = ApiRepository.getInstance().uploadPhotos(socialAccount)
                .flatMapMaybe((ResponseBody f) -> {
                            final ApiError apiError =
                                    ApiErrors.parseErrorBody(PlainApiClient.getInstance(), f, ApiError.class);
                            if (apiError == null) {
                                return Maybe.empty();
                            } else {
                                return Maybe.just(apiError);
                            }
                        }
                )
                .compose(RxTransformers.applySchedulersObservable())
                .compose(RxTransformers.withProgressObservable(view))
                .compose(RxTransformers.handleErrorsObservable(view))
                .subscribe(apiError -> logoutAndShowAccountTaken(apiError),
                        Throwable::printStackTrace,
                        () -> saveToken(socialAccount));

        disposables.add(disposable);
    }

    private void logoutAndShowAccountTaken(ApiError apiError) throws Exception {
        // Ends the Facebook SDK session before the backend's error text is shown.
        LoginManager.getInstance().logOut();
        view.showMessage2(apiError.getError());
    }

    private void saveToken(SocialAccount socialAccount) throws Exception {
        final String token = socialAccount.getSocialInfo().getAccessToken();
        // Stores the raw access token string under the PREF_SOCIAL_FB_TOKEN key through
        // AppPrefs.putString2.
        AppPrefs.putString2(MelneviaApplication.getInstance(), "PREF_SOCIAL_FB_TOKEN", token);
        view.showAuthUrl(token);
    }
}
