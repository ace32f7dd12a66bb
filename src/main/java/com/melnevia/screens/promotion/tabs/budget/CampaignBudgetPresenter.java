/*
 * Drives the campaign budget screen: it checks the pay-per-click bid and daily maximum typed into
 * the view, makes sure the user's balance covers the bid, fetching a fresh balance from the server
 * when the local one falls short, then either asks for confirmation or sends the campaign at once
 * in edit mode. Server replies from loading, creating and stopping all go through
 * onCampaignCreated, which stores the reply, updates and saves the user and redraws the view. The
 * budget settings, current user and bound leaderboard entry are state shared by these calls, and
 * every request subscription is collected so onDestroy can cancel it.
 */
package com.melnevia.screens.promotion.tabs.budget;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.campaign.CampaignRequest;
import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.promotion.PromoteRepository;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class CampaignBudgetPresenter implements PromoteMyCampaignContract.PromoteCampaignPresenter {

    // minimum budget allowed
    private static final float MIN_BUDGET = 1;
    /**
     * Collects every request subscription so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables;
    private final PromoteRepository promotionService;
    // view
    private final PromoteMyCampaignContract.PromoteCampaignView view;
    // hold current budget state
    private CampaignResponse budgetSettings;
    // current user account
    private final ProfileManager accountManager;
    /**
     * Starts as the locally stored user and is replaced by the fresh copy from onBalanceLoaded;
     * its campaign status is rewritten on each server reply.
     */
    private PhrendUser promotion;
    // Leaderboard user
    private Leaderboard.LeaderboardUser selectedOffer;

    /**
     * budgetSettings starts as an empty CampaignResponse so loadBudget, editCampaign and
     * submitBudget can query it before any server reply.
     */
    CampaignBudgetPresenter(@NonNull final PromoteMyCampaignContract.PromoteCampaignView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        promotionService = PromoteRepository.getInstance();
        budgetSettings = new CampaignResponse();
        accountManager = ProfileManager.getInstance();
        promotion = accountManager.getCurrentUser();
    }

    /**
     * Checks run in order and stop at the first failure: bid above zero, daily budget above
     * MIN_BUDGET, budget above bid. For example bid 0.5 with budget 1 fails the second check,
     * since a budget equal to MIN_BUDGET is rejected, and bid 2 with budget 2 fails the third.
     */
    private void validateBid() {
        float bid = view.getPayPerClick();
        // per day
        float budget = view.getMaxPerDay();
        // Stays 0 when there is no user or the balance cannot be parsed, which sends any positive
        // bid to the server fetch below.
        float balance = 0;

        if (bid <= 0.0) {
            view.showErrorDialog(view.getContext().getString(R.string.error_min_bid_alert_text));
            return;
        }
        if (budget <= MIN_BUDGET) {
            view.showErrorDialog(view.getContext().getString(R.string.error_min_budget_alert_text, MIN_BUDGET));
            return;
        }

        if (budget <= bid) {
            view.showErrorDialog(view.getContext().getString(R.string.error_budget_smaller_bid));
            return;
        }
        // check the locally known balance first
        try {
            if (promotion != null) {
                balance = promotion.getAvailableBalanceValue();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: bid 0.5 with a local balance of 0.3 goes to the server, while a balance of 0.5
        // or more submits at once.
        if (balance >= bid) {
            submitBudget();
        } else {
            // fetch the latest balance from the server
            Disposable disposable = accountManager.fetchUserFromRemote()
                    .compose(RxTransformers.applySchedulersSingle())
                    .doOnSubscribe(disposable1 -> onRequestStarted(disposable1))
                    .doOnSuccess(user -> onPromotionLoaded(user))
                    .doOnError(error -> onRequestFailed(error))
                    .compose(RxTransformers.handleErrorsSingle(view))
                    .subscribe(user -> onBalanceLoaded(bid, user), Throwable::printStackTrace);
            disposables.add(disposable);
        }
    }

    /**
     * Runs on subscribe, while onPromotionLoaded runs on success and onRequestFailed on error, so
     * the view is marked busy for the fetch and released however it ends.
     */
    private void onRequestStarted(Disposable disposable) throws Exception {
        view.setActive(true);
    }

    private void onPromotionLoaded(PhrendUser phrendUser) throws Exception {
        view.setActive(false);
    }

    private void onRequestFailed(Throwable error) throws Exception {
        view.setActive(false);
    }

    /**
     * The fetched user becomes the current one before the comparison, so later checks and
     * onCampaignCreated use the fresh balance.
     */
    private void onBalanceLoaded(float bid, PhrendUser phrendUser) throws Exception {
        promotion = phrendUser;
        if (phrendUser.getAvailableBalanceValue() < bid) {
            view.showLackOfFundsDialog(view.getContext().getString(R.string.error_promotion_balance_smaller_bid));
        } else {
            submitBudget();
        }
    }

    // just to show the dialog and confirm again
    //  during edit there is no need to ask, just go
    private void submitBudget() {
        // In edit mode the confirmation dialog is skipped and the campaign is sent straight away.
        if (budgetSettings.isInEditMode()) {
            AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "edit_campaign");
            createCampaign();
            return;
        }
        float bid = view.getPayPerClick();
        float budget = view.getMaxPerDay();
        // "X" is shown as the rank when no leaderboard entry has been bound.
        String selectedRank = selectedOffer != null ?
                String.valueOf(selectedOffer.getRank())
                : "X";
        view.showStartCampaignDialog(bid, budget, selectedRank);
    }

    private void createCampaign() {
        // Both values are sent as float strings, for example 2.5 becomes "2.5" and 3 becomes
        // "3.0".
        CampaignRequest request = new CampaignRequest(
                String.valueOf(view.getPayPerClick()),
                String.valueOf(view.getMaxPerDay())
        );
        Disposable disposable = promotionService.getPromoteStatusFor(request)
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(response -> this.onCampaignCreated(response), Throwable::printStackTrace);
        disposables.add(disposable);
        // The bound entry is cleared once the request is made, so the next confirmation shows "X"
        // until another one is bound.
        selectedOffer = null; // reset
    }

    /**
     * Shared handler for replies from loading, creating and stopping, and for the held settings
     * reused in edit mode: copies the status onto the user and saves that user before keeping the
     * reply as the current settings.
     */
    private void onCampaignCreated(CampaignResponse response) {
        promotion.setPromotedProfilesCampaignStatus(response.getStatus().toCampaignStatus());
        accountManager.saveUserState(promotion);
        budgetSettings = response;

        notifyBudgetUpdated();
    }

    private void notifyBudgetUpdated() {
        view.showBudget(budgetSettings, promotion, selectedOffer);
    }

    @Override
    public void stopCampaign() {
        // Offers tomorrow at the current time of day as the stop date, e.g. called at 14:00 it
        // shows 14:00 the next day; the dialog only asks, confirmStopCampaign sends the request.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        view.showStopCampaignDialog(view.getMaxPerDay(), calendar.getTime());
    }

    @Override
    public void bindLeaderBoardUser(Leaderboard.LeaderboardUser leaderboardUser) {
        selectedOffer = leaderboardUser;
        // Redraws only when budget settings are held; otherwise the entry appears at the next
        // onCampaignCreated.
        if (budgetSettings != null) {
            notifyBudgetUpdated();
        }
    }

    @Override
    public void onInfoClicked() {
        view.showInfoDialog(promotion.getLocalUtcMidnight());
    }

    @Override
    public void loadBudget() {
        // While editing, the held settings are redrawn without a server request.
        if (budgetSettings.isInEditMode()) {
            onCampaignCreated(budgetSettings);
            return;
        }
        Disposable disposable = promotionService.getPromoteStatus()
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(response -> onCampaignCreated(response), Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests but leaves the composite usable for later additions.
        disposables.clear();
    }


    // users confirms to stop campaign
    @Override
    public void confirmStopCampaign() {
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "stop_campaign");
        // The reply of getPromoteRank is taken as the new campaign state through
        // onCampaignCreated.
        Disposable disposable = promotionService.getPromoteRank()
                .compose(RxTransformers.withProgressSingle(view))
                .compose(RxTransformers.handleErrorsSingle(view))
                .subscribe(response -> this.onCampaignCreated(response), Throwable::printStackTrace);
        disposables.add(disposable);
        selectedOffer = null; // reset
    }


    @Override
    public void confirmStartCampaign() {
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "start_campaign");
        createCampaign();
    }

    @Override
    public void onCampaignAction() {
        // All checks and the balance lookup for the campaign button happen in validateBid.
        validateBid();
    }

    @Override
    public void editCampaign() {
        selectedOffer = null;
        // Marks the held settings as being edited, so loadBudget reuses them and the next
        // submitBudget skips the confirmation.
        budgetSettings.setInEditMode(true);
        onCampaignCreated(budgetSettings);
    }

    @Override
    public void start() {
    }
}
