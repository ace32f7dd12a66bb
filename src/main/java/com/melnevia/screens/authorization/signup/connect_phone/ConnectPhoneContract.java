/*
 * Declares the two sides of the phone-connection step: what the fragment asks the presenter to do
 * (request, verify and resend a code, continue, open the privacy page) and what the presenter can
 * tell the fragment (progress, errors, input resets, code input, Next state, navigation).
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import com.melnevia.model.profile.error.ApiError;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

public class ConnectPhoneContract {

    /**
     * Extends DisposablePresenter, so the view must dispose it when its views go away, as
     * ConnectPhoneFragment does in onDestroyView().
     */
    interface Presenter extends DisposablePresenter {

        void verifyCode(String code);

        void continueSignUp();

        void resendCode();

        void openLegalPrivacy();

        void requestCode(String countryCode, String phone);
    }

    interface ConnectPhoneView extends Toggleable {

        void navigateToGifExample();

        void popBackStackIfVisible();

        void showApiError(ApiError error);

        void openLegalPrivacy();

        void resetPhoneInput();

        void resetCodeInput();

        void showInfoDialog(String title, String message, String buttonTitle);

        void setNextEnabled(boolean enabled);

        void hideResendButton();

        void showCodeInput();
    }
}
