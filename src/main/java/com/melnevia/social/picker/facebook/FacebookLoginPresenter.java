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
import g.b.s;

import okhttp3.ResponseBody;

import java.util.Arrays;
import timber.log.Timber;

public class FacebookLoginPresenter implements AuthContract.AuthPresenter {

    private final CallbackManager callbackManager;
    private final AuthContract.AuthView view;
    private final CompositeDisposable disposables;

    public FacebookLoginPresenter(AuthContract.AuthView view) {
        this.view = view;

        // This callback manager must also get the activity result through onActivityResult, or the
        // callback below never runs.
        callbackManager = CallbackManager.Factory.a();
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {
    }

    @Override
    public void launchAuthFlow(Fragment fragment) {
        LoginManager.k().D();
        // Clears WebView cookies so a previous web login session is not reused for the next
        // account.
        CookieManager.getInstance().removeAllCookie();
        LoginManager.k().B(
                fragment,
                Arrays.asList("user_photos", "email", "public_profile"));
        // A new callback is registered on every launch, and the result arrives later through
        // onActivityResult.
        LoginManager.k().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.a();
                AccessToken.E(accessToken);
                final SocialAccount socialAccount = new SocialAccount(
                        accessToken.x(),
                        Source.FACEBOOK,
                        new SocialAccount.SocialAccountInfo(accessToken.w()));
                handleAuthResult(socialAccount);
            }

            @Override
            public void onCancel() {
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
        disposables.f();
    }

    @Override
    public void handleAuthResult(SocialAccount socialAccount) {
        // The server reply body is parsed into an ApiError; a parsed error goes to
        // logoutAndShowAccountTaken, and completion of the stream goes to saveToken.
        final Disposable disposable = ApiRepository.getInstance().uploadPhotos(socialAccount)
                .b0((ResponseBody f) -> {
                            final ApiError apiError =
                                    ApiErrors.parseErrorBody(PlainApiClient.getInstance(), f, ApiError.class);
                            // No ApiError in the body counts as success.
                            if (apiError == null) {
                                return s.X();
                            } else {
                                return s.v0(apiError);
                            }
                        }
                )
                .n(RxTransformers.applySchedulersObservable())
                .n(RxTransformers.withProgressObservable(view))
                .n(RxTransformers.handleErrorsObservable(view))
                .q1(apiError -> logoutAndShowAccountTaken(apiError),
                        Throwable::printStackTrace,
                        () -> saveToken(socialAccount));

        disposables.b(disposable);
    }

    /**
     * Shows the server's error text for the taken account.
     */
    private void logoutAndShowAccountTaken(ApiError apiError) throws Exception {
        LoginManager.k().D();
        view.showMessage2(apiError.getError());
    }

    private void saveToken(SocialAccount socialAccount) throws Exception {
        final String token = socialAccount.getSocialInfo().getAccessToken();
        // Stored under this exact key; anything that reads the token back must use the same key.
        AppPrefs.putString2(MelneviaApplication.getInstance(), "PREF_SOCIAL_FB_TOKEN", token);
        view.showAuthUrl(token);
    }
}
