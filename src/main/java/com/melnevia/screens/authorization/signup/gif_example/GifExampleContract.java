/*
 * Declares the two interfaces of the animated-picture example step. GifExampleFragment implements
 * the view and forwards clicks and permission results to the presenter, which updates the screen
 * only through these view methods.
 */
package com.melnevia.screens.authorization.signup.gif_example;

import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;

public class GifExampleContract {

    interface GifExamplePresenter extends Startable {
        void onContinue();
        void onCameraPermissionGranted();
        void onSkipPressed();
    }

    interface GifExampleView extends Refreshable {
        void popBackStackIfVisible();
        void popBackStack();
        void goToSignUpNext();
        void openOnboardingAndFinish();
        void showTakeAnimatedPicPrompt();
        void showNotFeelingPhotogenic();
    }
}
