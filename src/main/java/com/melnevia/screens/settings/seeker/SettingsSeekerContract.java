/*
 * Extends the settings contract with credit-card handling: the view lists cards, and the presenter
 * loads cards, deletes a card and makes a card the default. CardLaunchType tells
 * SettingsSeekerFragment which action to start right after it is created.
 */
package com.melnevia.screens.settings.seeker;

import com.melnevia.chat.model.CreditCard;
import com.melnevia.screens.settings.base.BaseSettingsContract;

import java.util.List;

public interface SettingsSeekerContract {

	interface SettingsSeekerView extends BaseSettingsContract.SettingsView {

		void showCards( List<CreditCard> cards );
	}

	interface SettingsSeekerPresenter extends BaseSettingsContract.SettingsPresenter {

		void loadCards();

		void deleteCard( CreditCard card );

		void makeDefaultCard( CreditCard card );
	}

	enum CardLaunchType {
		AVAILABILITY,
		ADD_CC,
		THE_BAR,
		/**
		 * DEFAULT matches no case in SettingsSeekerFragment.onCreate, so the screen opens without
		 * starting any action.
		 */
		DEFAULT
	}
}
