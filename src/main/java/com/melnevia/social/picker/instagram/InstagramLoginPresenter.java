/*
 * Runs Instagram's OAuth authorization-code flow. launchAuthFlow opens InstagramLoginActivity with
 * the authorize URI and the redirect URI, and that activity returns a code through
 * onActivityResult. exchangeCode then trades the code for an access token through
 * InstagramAuthApi. A token is passed to the view with showAuthUrl, while a response without one
 * is reported as an account-taken error. Requests are tracked in a CompositeDisposable that
 * dispose clears.
 */
package com.melnevia.social.picker.instagram;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.melnevia.R;
import com.melnevia.instagram.auth.AuthContract;
import com.melnevia.instagram.auth.InstagramAuth;
import com.melnevia.network.api.InstagramAuthApi;
import com.melnevia.instagram.InstagramTokenRequest;
import com.melnevia.instagram.InstagramTokenResponse;
import com.melnevia.profile.SocialAccount;
import com.melnevia.screens.profile.social.ui.InstagramLoginActivity;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InstagramLoginPresenter implements AuthContract.AuthPresenter {

    private final InstagramAuthApi api;
    private final AuthContract.AuthView view;
    private final CompositeDisposable disposables;

    public InstagramLoginPresenter(InstagramAuthApi api, AuthContract.AuthView view) {
        this.view = view;

        disposables = new CompositeDisposable();
        this.api = api;
    }

    @Override
    public void start() {

    }

    @Override
    public void launchAuthFlow(Fragment fragment) {
        InstagramLoginActivity.start(
                fragment,
                buildAuthUrl(),
                InstagramAuth.getRedirectUri());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 742 are handled; all others are ignored.
        if (requestCode == 742) {
            if (resultCode == Activity.RESULT_OK) {
                // Assumes data and its extras are non-null and carry instagram_code when the
                // result is RESULT_OK.
                final String code = data.getExtras().getString("instagram_code");
                exchangeCode(code);
            } else if (resultCode == Activity.RESULT_CANCELED && data != null && !TextUtils.isEmpty(data.getExtras().getString("error_message"))) {
                view.showMessage2(data.getExtras().getString("error_message"));
            }
        }
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void handleAuthResult(SocialAccount socialAccount) {

    }

    private String buildAuthUrl() {
        // Adds client id, redirect URI, response_type=code and the scopes user_profile and
        // user_media. The redirect URI and the one handed to the login activity both come from
        // InstagramAuth.getRedirectUri, so they match.
        return new Uri.Builder()
                .scheme("https")
                .authority("api.instagram.com")
                .appendPath("oauth")
                .appendPath("authorize")
                .appendQueryParameter("client_id", InstagramAuth.getAppId())
                .appendQueryParameter("redirect_uri", InstagramAuth.getRedirectUri())
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "user_profile,user_media")
                .toString();
    }

    private void showAccountTakenError() throws Exception {
        view.showErrorMessage(R.string.social_instagram_taken_account_error_message);
    }

    private void showLoggedIn(String token) {
        view.showAuthUrl(token);
    }

    private void exchangeCode(String code) {
        // filter turns a response with a null token into an empty Maybe. A Maybe either succeeds
        // or completes empty, so a token reaches showLoggedIn and a missing one reaches
        // showAccountTakenError. Failures pass through handleErrorsMaybe and are then printed.
        final Disposable disposable = api.authenticateInstagram(new InstagramTokenRequest(code))
                .filter(instagramTokenResponse -> instagramTokenResponse.getAccessToken() != null)
                .map(InstagramTokenResponse::getAccessToken)
                .compose(RxTransformers.applySchedulersMaybe())
                .compose(RxTransformers.withProgressMaybe(view))
                .compose(RxTransformers.handleErrorsMaybe(view))
                .subscribe(token -> showLoggedIn(token),
                        Throwable::printStackTrace,
                        () -> showAccountTakenError());

        disposables.add(disposable);
    }
}
