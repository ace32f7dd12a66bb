/*
 * Fetches the leaderboard from the shared PromoteRepository and passes the current user id and the
 * user list to its view. Each load's subscription is kept in one CompositeDisposable that
 * onDestroy clears.
 */
package com.melnevia.screens.promotion.leaderboard;

import androidx.annotation.NonNull;

import com.melnevia.campaign.Leaderboard;
import com.melnevia.screens.promotion.PromoteRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LeaderBoardPresenter implements LeaderBoardContract.Presenter {

  private final LeaderBoardContract.View2 view;
  private final CompositeDisposable subscriptions;

  LeaderBoardPresenter(@NonNull LeaderBoardContract.View2 view) {
    this.view = view;
    this.subscriptions = new CompositeDisposable();
  }

  @Override
  public void start() {

  }

  private void onRanksLoaded(Leaderboard leaderboard) throws Exception {
    this.view.showRanks(leaderboard.getCurrentUserId(), leaderboard.getUsers());
  }

  @Override
  public void onDestroy() {
    // clear disposes the current subscriptions but leaves the container usable, so a later
    // loadRanks still works.
    this.subscriptions.clear();
  }

  /**
   * Errors are only printed as a stack trace, so a failed load leaves the screen as it was.
   */
  @Override public void loadRanks() {
    Disposable subscribe = PromoteRepository.getInstance()
        .getPromoteProfile()
        .compose(RxTransformers.withProgressSingle(this.view))
        .subscribe(this::onRanksLoaded, Throwable::printStackTrace);

    subscriptions.add(subscribe);
  }
}
