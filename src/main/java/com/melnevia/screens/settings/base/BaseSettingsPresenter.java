/*
 * Shared logic behind the balance display: it keeps the user's settings and a drinks-or-dollars
 * flag, and pushes the matching amount to the view. getSettings shows the cached ProfileManager
 * user at once when there is one, then replaces it with the result of the remote fetch.
 * toggleDisplayCurrency flips the flag only once settings exist. Subclasses provide the view and
 * the CompositeDisposable that holds the fetch subscription.
 */
package com.melnevia.screens.settings.base;

import com.melnevia.data.ProfileManager;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseSettingsPresenter implements BaseSettingsContract.SettingsPresenter {


	/**
	 * Starts in drinks mode, so the first display shows drinks.
	 */
	private boolean showingDrinks = true;

	private PhrendUser settings;

	@Override
	public void toggleDisplayCurrency() {
		// Ignored until settings arrive, because refreshView reads settings.
		if ( settings == null ) { return; }

		showingDrinks = !showingDrinks;
		refreshView();
	}

	@Override
	public void getSettings() {
		ProfileManager manager = ProfileManager.getInstance();

		PhrendUser cache = manager.getCurrentUser();
		// The cached user is shown first so the screen is filled while the remote call runs;
		// onSettingsLoaded then overwrites it with the fetched user.
		if ( cache != null ) {
			this.settings = cache;
			refreshView();
		}

		Disposable _disposable = manager
			.fetchUserFromRemote()
			.compose( RxTransformers.applySchedulersSingle() )
			.subscribe( this::onSettingsLoaded, this::onSettingsError );
		// The subscription is added to the subclass's container, so clearing that container
		// cancels a pending fetch.
		getDisposables().add( _disposable );
	}

	private void onSettingsLoaded( PhrendUser user ) throws Exception {
		this.settings = user;
		refreshView();
	}

	//Private methods
	private void onSettingsError( Throwable throwable ) throws Exception {
		throwable.printStackTrace();
		// Only errors that happen while offline trigger a refresh of the view.
		if ( !NetworkUtils.isNetworkConnected() ) { getView().refresh(); }
	}

	/**
	 * Displays information contained in {@link #settings} on views
	 * based on {@link #showingDrinks}
	 */
	private void refreshView() {
		if ( showingDrinks ) {
			getView().showDrinkAmount( settings.getAvailableBalanceScaled() );
		} else {
			// Dollar mode parses the balance string, and a string that is not a number throws
			// NumberFormatException; drinks mode uses the scaled float directly.
			getView().showDollarAmount( Float.parseFloat( settings.getAvailableBalance() ) );
		}
	}

	public abstract BaseSettingsContract.SettingsView getView();

	public abstract CompositeDisposable getDisposables();
}
