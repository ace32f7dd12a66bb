/*
 * Defines the splash presenter's hooks for joining and leaving the event bus and for teardown. It
 * also lists the outcomes the view may be routed to: welcome, main, a sign-up step or an error
 * dialog.
 */
package com.melnevia.screens.splash;

import com.melnevia.model.profile.error.ApiError;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;

public interface SplashContract {

	interface SplashPresenter extends Startable {
		void register();

		void unregister();

		void onDestroy();
	}

	interface SplashView extends Refreshable {

		void showApiError(ApiError profile);

		void showGifRequired();

		void showPhoneRequired();

		void showPersonalInfoRequired();

		void navigateToWelcome();

		void navigateToMain();
	}

}
