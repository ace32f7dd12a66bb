/*
 * Pairs the promotion screen's view, which chooses between two initial screens and toggles
 * progress, with a presenter that loads the status and releases its work on destroy.
 */
package com.melnevia.screens.promotion;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

public interface PromoteContract {

	interface PromoteView extends Toggleable {

		void showFirstScreen();

		void showProfileTabs();
	}

	interface PromotePresenter extends Startable {

		void loadStatus();

		void onDestroy();
	}

}
