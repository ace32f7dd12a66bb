/*
 * Defines the view and presenter contract for the Instagram sign-in screen. The view shows the
 * authorization URL and messages. The presenter starts the flow from a fragment and receives the
 * activity result.
 */
package com.melnevia.instagram.auth;

import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.profile.SocialAccount;

public interface AuthContract {

    interface AuthView extends Toggleable {
        void showAuthUrl(String authUrl);
        void showMessage2(String message);
        void showErrorMessage(@StringRes int messageRes);
    }

    interface AuthPresenter extends DisposablePresenter {
        void launchAuthFlow(Fragment fragment);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void handleAuthResult(SocialAccount token);
    }
}
