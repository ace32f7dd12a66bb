/*
 * Pairs the first promotion screen's view, which shows a rank text and toggles progress, with a
 * presenter that loads the rank and releases its work on destroy.
 */
package com.melnevia.screens.promotion.first_seen;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

public interface PromoteFirstContract {

	interface PromoteFirstView extends Toggleable {

		void setRank(String rank);
	}

	interface PromoteFirstPresenter extends Startable {

		void onDestroy();

		void loadRank();
	}
}
