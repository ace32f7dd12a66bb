/*
 * Drives the card settings screen. It extends BaseSettingsPresenter for the balance display and
 * adds loading cards, deleting a card and making a card the default through
 * SettingsSeekerDataSource. Every request runs through the RxTransformers scheduler transformer
 * and is added to one CompositeDisposable, which dispose clears. Delete and make-default also pass
 * through the progress and error transformers bound to the view. The card list is loaded again
 * after a delete succeeds or after a make-default request ends either way, and onCardsLoaded sorts
 * the list before passing it to the view.
 */
package com.melnevia.screens.settings.seeker;

import com.melnevia.model.SuccessResponse;
import com.melnevia.chat.model.CreditCard;
import com.melnevia.settings.request.IdRequest;
import com.melnevia.screens.settings.base.BaseSettingsContract;
import com.melnevia.screens.settings.base.BaseSettingsPresenter;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class SettingsSeekerPresenterImpl
	extends BaseSettingsPresenter
	implements SettingsSeekerContract.SettingsSeekerPresenter {

	private final SettingsSeekerContract.SettingsSeekerView view;
	private final SettingsSeekerDataSource dataSource;
	/**
	 * The base presenter reaches this container through getDisposables, so dispose also cancels
	 * its settings fetch.
	 */
	private final CompositeDisposable disposables;

	public SettingsSeekerPresenterImpl(
		SettingsSeekerContract.SettingsSeekerView view,
		SettingsSeekerDataSource dataSource ) {
		this.view = view;
		this.dataSource = dataSource;
		disposables = new CompositeDisposable();
	}

	@Override
	public void makeDefaultCard( CreditCard card ) {
		// Marks the card as the default locally before the request is made; the reload that
		// follows replaces the list with freshly loaded cards.
		card.setDefaultCard( true );

		Disposable _disposable = dataSource
			.makeDefaultCard( new IdRequest( String.valueOf( card.getId() ) ) )
			.compose( RxTransformers.applySchedulersSingle() )
			.compose( RxTransformers.withProgressSingle( view ) )
			.compose( RxTransformers.handleErrorsSingle( view ) )
			.doAfterTerminate( this::loadCards )
			.subscribe( response -> {}, Throwable::printStackTrace );
		disposables.add( _disposable );
	}

	@Override
	public BaseSettingsContract.SettingsView getView() { return view; }

	@Override
	public CompositeDisposable getDisposables() { return disposables; }

	/**
	 * Left empty; loading starts from the fragment's onResume calls instead.
	 */
	@Override
	public void start() {

	}

	@Override
	public void dispose() {
		// Uses clear rather than dispose, so the same container accepts new subscriptions on the
		// next onResume.
		disposables.clear();
	}

	@Override
	public void loadCards() {
		Disposable _disposable = dataSource
			.loadCards()
			.compose( RxTransformers.applySchedulersSingle() )
			.subscribe( this::onCardsLoaded, Throwable::printStackTrace );
		disposables.add( _disposable );
	}

	@Override
	public void deleteCard( CreditCard card ) {
		Disposable _disposable = dataSource
			.deleteCard( new IdRequest( String.valueOf( card.getId() ) ) )
			.compose( RxTransformers.applySchedulersSingle() )
			.compose( RxTransformers.withProgressSingle( view ) )
			.compose( RxTransformers.handleErrorsSingle( view ) )
			.subscribe( this::onCardDeleted, Throwable::printStackTrace );
		disposables.add( _disposable );
	}

	private void onCardsLoaded( List<CreditCard> cards ) throws Exception {
		// Sorts the list in place by CreditCard's natural order, so the list must be mutable, and
		// the spinner positions follow this order.
		Collections.sort( cards );
		view.showCards( cards );
	}

	private void onCardDeleted( SuccessResponse successResponse ) throws Exception {
		// The response is not inspected; any successful emission reloads the list.
		loadCards();
	}
}
