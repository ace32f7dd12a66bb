/*
 * Declares the view and presenter interfaces for the name and password step. NamePasswordFragment
 * implements the view, and NamePasswordPresenterImpl implements the presenter and calls back into
 * the view.
 */
package com.melnevia.screens.authorization.signup.name_password;

import android.content.Context;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.util.password.PasswordStrength;

/**
 * Sign Up Contracts.
 */
public class SignUpContracts {

    /**
     * Name and Password Step View.
     */
    interface NamePasswordView extends Toggleable {

        void popBackStackIfVisible();

        void openTermsOfService();

        void openPrivacyPolicy();

        void setPasswordStrength(PasswordStrength strength);

        /**
         * The fragment ignores a null error.
         */
        void showError(ApiError error);

        void navigateToPersonalInfo();
    }

    /**
     * Name and Password Step Presenter.
     */
    interface NamePasswordPresenter extends DisposablePresenter {

        /**
         * Called only after both local validators pass.
         */
        void signUp(String name, String password);

        void goBack();

        void openTermsOfService();

        void showPasswordStrength(Context context, String password);

        void openPrivacyPolicy();
    }
}
