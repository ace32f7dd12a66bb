/*
 * Loads the leaderboard from PromoteRepository and passes its rank string to the view, showing
 * progress through the view while the request runs. The subscription is kept until onDestroy
 * clears it.
 */
package com.melnevia.screens.promotion.first_seen;

import androidx.annotation.NonNull;

import com.melnevia.campaign.Leaderboard;
import com.melnevia.screens.promotion.PromoteRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PromoteFirstPresenterImpl implements PromoteFirstContract.PromoteFirstPresenter {

	private final PromoteFirstContract.PromoteFirstView view;

	private final CompositeDisposable disposables;

	PromoteFirstPresenterImpl(@NonNull PromoteFirstContract.PromoteFirstView view) {
		this.view = view;
		disposables = new CompositeDisposable();
	}

	private void handleRank(Leaderboard leaderboard) throws Exception {
		String rank = leaderboard.getRank();
		view.setRank(rank);
	}

	@Override
	public void start() {

	}

	@Override
	public void onDestroy() {
		disposables.clear();
	}

	@Override
	public void loadRank() {
		Disposable rankDisposable = PromoteRepository.getInstance()
				.getPromoteProfile()
				.compose(RxTransformers.withProgressSingle(view))
				.subscribe(leaderboard -> handleRank(leaderboard), throwable -> {
					throwable.printStackTrace();
				});
		disposables.add(rankDisposable);
	}
}
