/*
 * Pairs the presenter and view interfaces for the email-entry screen. The fragment implements
 * EmailView and forwards taps, activity results and its teardown to a Presenter. The presenter
 * answers by calling the view's show, open and setActive methods.
 */
package com.melnevia.screens.authorization;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnevia.account.EmailValidationError;
import com.melnevia.account.Message;
import com.melnevia.mvp.ChannelConfigListener;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

class InputEmailContract {
    /**
     * Gets Facebook and Google sign-in results through onActivityResult, and its onDestroy is
     * called from the fragment's onDestroyView.
     */
    interface Presenter extends Startable {
        void startFacebookLogin(Fragment fragment);
        void checkEmail(String email);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onDestroy();
        void startGoogleLogin(FragmentActivity activity, Fragment fragment);
        void openDebugMenu();
        void onDomainSaved();
    }

    /**
     * Toggleable supplies setActive, which the fragment uses to show progress and lock the check
     * button while a request runs.
     */
    interface EmailView extends Toggleable, ChannelConfigListener {

        void showGoogleError();
        void showEmailError(Message message);

        void openLogin();
        void showErrorMessage(Message errorMessage);

        void openDomainSetup();
        void openSignUp();
        void showEmailValidationError(EmailValidationError error);

        void openSignUpPersonalInfo();
        void openSignUpPhone();
        void openMain();
        void handleUnrecognizedEmail();
    }
}
