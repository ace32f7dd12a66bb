/*
 * Adds PromoteMyCampaignFragment, built from a leaderboard entry parsed from JSON, to a bare
 * AppCompatActivity and reads the two amount fields once they are filled. A blank user is cached
 * before the fragment is added. commitNow attaches the fragment synchronously, so findViewById
 * finds its fields right away.
 */
package com.melnevia.screens.promotion.tabs.budget;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melnevia.R;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A rank picked on the leaderboard fills in the bid that beats it, and a default daily budget. */
@RunWith(RobolectricTestRunner.class)
public class PromoteMyCampaignFragmentTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();

    @Test
    public void aPickedRankFillsInItsCostToBeat() throws Exception {
        signedIn.cacheCurrentUser(new PhrendUser());
        // The entry's cost_to_beat string is what should appear in the bid field unchanged.
        Leaderboard.LeaderboardUser rank = new Gson().fromJson("{\"id\":99,\"rank\":2,\"cost_to_beat\":\"$0.75\"}",
                Leaderboard.LeaderboardUser.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PromoteMyCampaignFragment.newInstance(rank)).commitNow();
        EditText bid = activity.findViewById(R.id.promote_budget_pay_per_click_value);
        EditText budget = activity.findViewById(R.id.promote_budget_max_per_day_value);

        // The fields fill after the fragment is added, so the test polls until the budget field
        // has text. It then checks both fields: the bid shows the cost to beat exactly, and the
        // daily budget shows the default $20.00.
        await(() -> budget.getText().length() > 0);
        assertEquals("$0.75", bid.getText().toString());
        assertEquals("$20.00", budget.getText().toString());
    }
}
