/*
 * Declares the view and presenter interfaces that the gif booth step's fragment and presenter
 * implement to talk to each other.
 */
package com.melnevia.screens.authorization.signup.gif_booth;

import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;

class GifBoothContract {

    interface View extends Refreshable {

        void openOnboarding();

        void popBackStackIfVisible();
    }

    interface Presenter extends Startable {

        void skipStep();

        void startCountdown(boolean isFrontCamera);

        void onClose();
    }
}
