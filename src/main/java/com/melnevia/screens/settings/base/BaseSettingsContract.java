/*
 * Declares the settings screen's presenter and view pair: the presenter switches between drinks
 * and dollars and loads settings, and the view shows either amount.
 */
package com.melnevia.screens.settings.base;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

public interface BaseSettingsContract {

	interface SettingsPresenter extends DisposablePresenter {

		void toggleDisplayCurrency();

		void getSettings();
	}

	interface SettingsView extends Toggleable {

		void showDollarAmount( float amount );

		void showDrinkAmount( float amount );
	}
}
