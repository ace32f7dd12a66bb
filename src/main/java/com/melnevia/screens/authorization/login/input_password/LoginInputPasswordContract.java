/*
 * Pairs the password-step presenter and view interfaces. The presenter checks a password and opens
 * forgot-password. The view exposes busy state, channel config and inline errors, plus one
 * navigation method per login outcome: main, phone, personal info or GIF sign-up.
 */
package com.melnevia.screens.authorization.login.input_password;

import android.content.Context;

import com.melnevia.model.profile.error.ApiError;
import com.melnevia.mvp.ChannelConfigListener;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

public class LoginInputPasswordContract {
    interface InputPasswordPresenter extends DisposablePresenter {
        void checkPassword(Context context, String password);

        void onForgotPasswordClicked();
    }

    interface InputPasswordView extends Toggleable, ChannelConfigListener {
        void popBackStackIfVisible();

        void navigateToSignUpPersonalInfo();

        void navigateToSignUpGifEmpty();

        void navigateToSignUpPhone();

        void openForgotPassword();

        void navigateToMain();

        void showError(ApiError error);
    }
}
