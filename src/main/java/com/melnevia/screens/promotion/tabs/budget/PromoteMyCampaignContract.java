/*
 * Defines the two sides of the campaign budget screen. The presenter runs the load, start, stop,
 * edit and info flows and answers through the view. The view renders the campaign, opens the
 * confirmation, info, lack-of-funds and error dialogs, and hands the presenter the typed pay per
 * click and daily maximum as parsed floats.
 */
package com.melnevia.screens.promotion.tabs.budget;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.Date;

public interface PromoteMyCampaignContract {
    interface PromoteCampaignView extends Toggleable {
        float getPayPerClick();

        void showStartCampaignDialog(float payPerClick,
                                     float maxPerDay,
                                     String localUtcMidnight);

        Context getContext();

        float getMaxPerDay();

        void showInfoDialog(String localUtcMidnight);

        void showLackOfFundsDialog(String budgetRemaining);

        void showErrorDialog(String message);

        /**
         * leaderBoardUser may be null; the fragment then skips prefilling pay per click from it.
         */
        void showBudget(CampaignResponse campaign,
                        PhrendUser user,
                        @Nullable Leaderboard.LeaderboardUser leaderBoardUser);

        void showStopCampaignDialog(float budgetRemaining, Date lastBudgetSpendDate);
    }

    interface PromoteCampaignPresenter extends Startable {
        void stopCampaign();

        void bindLeaderBoardUser(Leaderboard.LeaderboardUser leaderBoardUser);

        void onInfoClicked();

        void loadBudget();

        void onDestroy();

        void confirmStopCampaign();

        void confirmStartCampaign();

        void onCampaignAction();

        void editCampaign();
    }
}
