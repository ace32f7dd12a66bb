/*
 * Fetches the remote user, reads its campaign state and tells the view which promotion screen to
 * show. The shared Rx transformers route progress and errors to the view. The subscription is held
 * in a CompositeDisposable until onDestroy.
 */
package com.melnevia.screens.promotion;

import androidx.annotation.NonNull;

import com.melnevia.model.PlaybackState;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PromotePresenterImpl implements PromoteContract.PromotePresenter {

	private final PromoteContract.PromoteView view;

	private final CompositeDisposable disposables;

	PromotePresenterImpl(@NonNull PromoteContract.PromoteView view) {
		this.view = view;
		disposables = new CompositeDisposable();
	}

	/**
	 * STARTED, PAUSED and UNAVAILABLE show the profile tabs; any other state, null included, shows
	 * the first screen. It declares throws Exception so it fits as an RxJava Consumer.
	 */
	private void handleStatus(PhrendUser status) throws Exception {
		PlaybackState state = status.getCampaignStatus();
		if (state == PlaybackState.STARTED || state == PlaybackState.PAUSED || state == PlaybackState.UNAVAILABLE) {
			view.showProfileTabs();
		} else {
			view.showFirstScreen();
		}
	}

	@Override
	public void start() {

	}

	@Override
	public void loadStatus() {
		Disposable statusDisposable = ProfileManager.getInstance()
				.fetchUserFromRemote()
				.compose(RxTransformers.applySchedulersSingle())
				.compose(RxTransformers.withProgressSingle(view))
				.compose(RxTransformers.handleErrorsSingle(view))
				.subscribe(promoteStatus -> handleStatus(promoteStatus), throwable -> {
					throwable.printStackTrace();
				});
		disposables.add(statusDisposable);
	}

	@Override
	public void onDestroy() {
		// clear disposes the pending work but keeps the container usable, so loadStatus can still
		// be called afterwards.
		disposables.clear();
	}
}
