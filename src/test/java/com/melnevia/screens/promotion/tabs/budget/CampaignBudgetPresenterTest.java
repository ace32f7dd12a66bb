/*
 * Drives CampaignBudgetPresenter through RecordingView, whose getters return the bid and budget
 * fields that act stores just before it calls onCampaignAction. Every view callback appends a
 * tagged line to shown, and act hands back the first one, so each assertion compares one plain
 * string. The SignedInServer rule supplies the signed-in user and the server state. The @Before
 * marks that user as an accepted speaker and caches a user holding a balance of 1.00. Every write
 * to server-side records is made while holding signedIn.server.state, the same lock the tests
 * always take.
 */
package com.melnevia.screens.promotion.tabs.budget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.screens.SignedInServer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Starting a campaign: bid, daily budget and balance checks, then the start request to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CampaignBudgetPresenterTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * One tagged line per view callback, in call order. act clears it, so each action is judged
     * only on what that action produced.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Read back by RecordingView.getPayPerClick and getMaxPerDay. It is set only in act, right
     * before the presenter runs.
     */
    private float bid;
    private float budget;

    @Before
    public void cacheSpeaker() throws Exception {
        synchronized (signedIn.server.state) {
            signedIn.user.speaker = true;
            signedIn.user.status = "profile_accepted";
        }
        // The cached balance of 1.00 is the threshold the tests cross. A 1.0 bid gets the start
        // dialog straight away, while a 2.0 bid leads to the server check in the second test.
        PhrendUser cached = new PhrendUser();
        cached.setAvailableBalance("1.00");
        signedIn.cacheCurrentUser(cached);
    }

    /**
     * Returns null when the presenter showed nothing synchronously. That is the case when it first
     * asks the server, which is why the second test awaits on shown instead.
     */
    private String act(CampaignBudgetPresenter presenter, float bid, float budget) {
        this.bid = bid;
        this.budget = budget;
        shown.clear();
        presenter.onCampaignAction();
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    public void bidAndDailyBudgetAreCheckedBeforeTheBalance() {
        Context context = MelneviaApplication.getInstance();
        CampaignBudgetPresenter presenter = new CampaignBudgetPresenter(new RecordingView());

        // A bid of 0 fails the first check, even though the budget of 20 would pass.
        assertEquals("error " + context.getString(R.string.error_min_bid_alert_text), act(presenter, 0f, 20f));
        // A bid of 0.5 passes the bid check and reaches the budget check. A budget of 1 then
        // fails, and the message is formatted with 1f.
        assertEquals("error " + context.getString(R.string.error_min_budget_alert_text, 1f), act(presenter, 0.5f, 1f));
        // With bid and budget both 2, the budget-smaller-than-bid error still appears, so equal
        // values are refused.
        assertEquals("error " + context.getString(R.string.error_budget_smaller_bid), act(presenter, 2f, 2f));
        // A valid pair with no leaderboard entry bound shows the rank as "X". The 1.0 bid is
        // within the cached 1.00.
        assertEquals("start 1.0 20.0 X", act(presenter, 1f, 20f));

        // Binding an entry with rank 3 and a cost to beat of $0.75 changes only the rank shown.
        // The 0.5 bid below that cost still reaches the start dialog.
        presenter.bindLeaderBoardUser(new Gson().fromJson("{\"rank\":3,\"cost_to_beat\":\"$0.75\"}",
                Leaderboard.LeaderboardUser.class));
        assertEquals("start 0.5 20.0 3", act(presenter, 0.5f, 20f));
    }

    @Test
    public void aBidOverTheCachedBalanceIsCheckedAgainstTheServerThenStarted() throws Exception {
        CampaignBudgetPresenter presenter = new CampaignBudgetPresenter(new RecordingView());

        // 2.0 exceeds the cached 1.00, so nothing shows at once. The reply arrives later, and with
        // the server user's balance unset it produces the lack-of-funds dialog.
        act(presenter, 2f, 20f);
        SignedInServer.await(() -> shown.contains("lack of funds"));

        synchronized (signedIn.server.state) {
            // 500 cents covers the 2.0 bid, so the same action now ends in the start dialog.
            signedIn.user.cents = 500;
        }
        act(presenter, 2f, 20f);
        SignedInServer.await(() -> shown.contains("start 2.0 20.0 X"));

        // Confirming sends the start request, and the view's showBudget reports the returned
        // campaign status.
        presenter.confirmStartCampaign();
        SignedInServer.await(() -> shown.contains("budget STARTED"));
        synchronized (signedIn.server.state) {
            State.Campaign campaign = signedIn.server.state.campaigns.get(signedIn.user.id);
            // Amounts reach the server in cents: bid 2.0 becomes 200, and budget 20.0 becomes
            // 2000.
            assertEquals(200, campaign.bidCents);
            assertEquals(2000, campaign.budgetCents);
        }
        // The presenter also updates the cached current user, whose campaign status now reads
        // started.
        assertEquals("started", ProfileManager.getInstance().getCurrentUser().getCampaignStatus().toString());
    }

    /**
     * Records each callback the flow reaches as "start …", "error …", "lack of funds" or "budget
     * …". The callbacks these tests never check are left empty.
     */
    private class RecordingView implements PromoteMyCampaignContract.PromoteCampaignView {
        @Override public float getPayPerClick() { return bid; }
        @Override public float getMaxPerDay() { return budget; }
        @Override public Context getContext() { return MelneviaApplication.getInstance(); }
        @Override public void showStartCampaignDialog(float payPerClick, float maxPerDay, String rank) {
            shown.add("start " + payPerClick + " " + maxPerDay + " " + rank);
        }
        @Override public void showInfoDialog(String localUtcMidnight) { }
        @Override public void showLackOfFundsDialog(String message) { shown.add("lack of funds"); }
        @Override public void showErrorDialog(String message) { shown.add("error " + message); }
        @Override public void showBudget(CampaignResponse campaign, PhrendUser user, Leaderboard.LeaderboardUser offer) {
            shown.add("budget " + campaign.getStatus());
        }
        @Override public void showStopCampaignDialog(float budgetRemaining, Date lastBudgetSpendDate) { }
        @Override public void setActive(boolean active) { }
        @Override public void refresh() { }
    }
}
