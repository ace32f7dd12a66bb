/*
 * Pairs a presenter that loads ranks and is told when its screen is destroyed with a View2 that
 * receives the current user's id and the ranked list.
 */
package com.melnevia.screens.promotion.leaderboard;

import com.melnevia.campaign.Leaderboard;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.List;

public interface LeaderBoardContract {

  interface Presenter extends Startable {

    void onDestroy();

    void loadRanks();
  }

  interface View2 extends Toggleable {

    void showRanks(long currentUserId, List<Leaderboard.LeaderboardUser> ranks);
  }
}
