/*
 * Pairs the forgot-password presenter and view interfaces. The presenter handles the resend, back
 * and login-here actions; the view shows the email, the success message, the busy state and back
 * navigation.
 */
package com.melnevia.screens.authorization.login.forgot_password;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

class LoginForgotPasswordContract {
    interface ForgotPasswordPresenter extends DisposablePresenter {
        void resendEmail();

        void onLoginHereClicked();

        void onBackPressed();
    }

    interface ForgotPasswordView extends Toggleable {
        void showEmail(String email);

        void showEmailSentMessage();

        void popBackStackIfVisible();

        @Override
        void setActive(boolean active);

        void navigateBack();
    }
}
