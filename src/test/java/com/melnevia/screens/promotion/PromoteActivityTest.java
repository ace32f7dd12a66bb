/*
 * Opens the promotion screen the way the app does for the signed-in user and checks which view the
 * router lands on. The services come from AppHost.bindServices and are destroyed after each test.
 * campaign stores one campaign per user, keyed by user id. open calls PromoteActivity.start from a
 * plain activity, then builds PromoteActivity from the intent that call sent. A started campaign
 * lands on the budget tab, and a speaker without a campaign gets the intro and its leaderboard. A
 * paused campaign lands on the web tabs. The overview tab sends the session cookie, and the help
 * tab does not.
 */
package com.melnevia.screens.promotion;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.screens.SignedInServer;
import com.melnevia.util.ServerUrls;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import server.State;

/** The promotion screen as the app starts it for a speaker: its router, the intro's leaderboard and the web tabs. */
@RunWith(RobolectricTestRunner.class)
public class PromoteActivityTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * Bound when each test instance is built and destroyed after each test, so no service outlives
     * its test.
     */
    private final List<ServiceController<? extends Service>> services = AppHost.bindServices();

    @After
    public void unbind() {
        services.forEach(ServiceController::destroy);
    }

    private void campaign(State.User user, String status, long bidCents) {
        synchronized (signedIn.server.state) {
            State.Campaign campaign = new State.Campaign();
            campaign.id = signedIn.server.state.nextId();
            campaign.userId = user.id;
            // The current bid and the original bid start out equal.
            campaign.bidCents = campaign.origBidCents = bidCents;
            campaign.status = status;
            // Keyed by user id, so a second campaign for the same user replaces the first.
            signedIn.server.state.campaigns.put(user.id, campaign);
        }
    }

    private Activity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PromoteActivity.start(caller);
        // Uses the exact intent that start sent, so the screen's extras match what the app passes.
        return Robolectric.buildActivity(PromoteActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aStartedCampaignOpensTheTabsOnItsBudget() throws Exception {
        campaign(signedIn.user, "started", 50);
        Activity activity = open();

        // The view exists before the server's answer fills it, so the test waits for text as well.
        await(() -> activity.findViewById(R.id.promote_budget_pay_per_click_value) != null
                && ((TextView) activity.findViewById(R.id.promote_budget_pay_per_click_value)).length() > 0);
        // A 50-cent bid is shown as $0.50.
        assertEquals("$0.50", ((TextView) activity.findViewById(R.id.promote_budget_pay_per_click_value)).getText().toString());
    }

    @Test
    public void theIntroOpensTheLeaderboardOfStartedCampaigns() throws Exception {
        State.User rival = new State.User();
        synchronized (signedIn.server.state) {
            rival.id = signedIn.server.state.nextId();
            rival.name = "Rita";
            // The signed-in user is marked as a speaker and has no campaign of their own.
            signedIn.user.speaker = true;
            signedIn.server.state.users.put(rival.id, rival);
        }
        campaign(rival, "started", 70);
        Activity activity = open();

        // The intro waits for the server and then shows 2 as the first rank value.
        await(() -> activity.findViewById(R.id.promote_first_rank_value) != null
                && "2".equals(((TextView) activity.findViewById(R.id.promote_first_rank_value)).getText().toString()));
        activity.findViewById(R.id.promote_first_promote_profile).performClick();
        // The leaderboard is loaded asynchronously after the tap.
        await(() -> activity.findViewById(R.id.ranked_user_name) != null);
        assertEquals("Rita", ((TextView) activity.findViewById(R.id.ranked_user_name)).getText().toString());
        // The row shows $0.80 for the rival's 70-cent bid.
        assertEquals("$0.80", ((TextView) activity.findViewById(R.id.ranked_user_bid)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    @Test
    public void theOverviewTabShowsTheServersPageWithTheSession() throws Exception {
        campaign(signedIn.user, "paused", 50);
        Activity activity = open();

        await(() -> activity.findViewById(R.id.promote_webview) != null);
        ((ViewPager) activity.findViewById(R.id.promote_profile_viewpager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        WebView overview = activity.findViewById(R.id.promote_webview);
        // The overview page comes from the app's own server URL with the phone flag.
        assertEquals(ServerUrls.getServerUrl() + "/settings/promote/overview?phone=1", shadowOf(overview).getLastLoadedUrl());
        // The page carries the session cookie of the signed-in user.
        assertTrue(shadowOf(overview).getLastAdditionalHttpHeaders().toString().contains("melnevia_session=signed-in"));
    }

    @Test
    public void theHelpTabLoadsTheSupportPageWithoutTheSession() throws Exception {
        campaign(signedIn.user, "paused", 50);
        Activity activity = open();

        await(() -> activity.findViewById(R.id.promote_webview) != null);
        ViewPager pager = activity.findViewById(R.id.promote_profile_viewpager);
        // Page 5 is the help tab.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>" in the
        // child manager of the fragment that holds the pager.
        Fragment help = FragmentManager.findFragment(pager).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":5");
        WebView page = help.requireView().findViewById(R.id.promote_webview);
        // The help page is an outside support address, not the app's own server.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://support.example/"));
        // The session cookie is kept off the outside page.
        assertFalse(shadowOf(page).getLastAdditionalHttpHeaders().toString().contains("melnevia_session"));
    }
}
