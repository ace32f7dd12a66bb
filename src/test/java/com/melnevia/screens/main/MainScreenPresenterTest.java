/*
 * Tests MainScreenPresenter with a proxy view that logs every call, plus remote config defaults
 * and AppPrefs values set before each presenter is built. Deep links and app links go through
 * handleIntent and are checked by the logged calls, the stored search view state and the sticky
 * search query. The match modal and rating tests build presenters under different cached users,
 * timestamps and flags, and count the dialog calls. Two tests set up the whole MainActivity with
 * bound services against the server, to check tab switching with the Stars badge and to check that
 * missed calls stored while paused are listed on resume.
 */
package com.melnevia.screens.main;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.AppHost;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.missed_calls.MissedCallsDialog;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.lookup.AvailableStatus;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.profile.show.ShowProfileFragment;
import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import com.melnevia.screens.starred.tabs.StarredTabsFragment;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.util.AppPrefs;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;
import server.State;

/** The tabs and their badges, missed calls, deep links, Intercom actions and the timing of the match modal and the rating dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPresenterTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    private final List<String> calls = new ArrayList<>();
    private final List<String> callsOffTheMainThread = new ArrayList<>();
    /**
     * Each view call is logged as its name plus Arrays.toString of its arguments, such as
     * openChatWithUser[anna-7, Hi]. Calls off the main looper are also listed by name, and every
     * method returns null.
     */
    private final MainContract.MainView view = (MainContract.MainView) Proxy.newProxyInstance(
            MainContract.MainView.class.getClassLoader(), new Class<?>[]{MainContract.MainView.class},
            (proxy, method, args) -> {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    callsOffTheMainThread.add(method.getName());
                }
                calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                return null;
            });
    /**
     * Passed to Remote Config defaults each time a presenter is built, so a test sets its keys
     * before calling presenter().
     */
    private final Map<String, Object> remoteConfig = new HashMap<>();
    private MelneviaApplication app;

    @Before
    public void setUp() {
        app = MelneviaApplication.getInstance();
        // Sticky events outlive a test on the default bus; clearing them keeps an earlier search
        // query from being read.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private MainScreenPresenter presenter() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfig);
        // Every test builds the presenter with null for the second and third arguments.
        return new MainScreenPresenter(view, null, null);
    }

    private void start() {
        MainScreenPresenter presenter = presenter();
        // Each call runs one onStart/onStop pair on a fresh presenter.
        presenter.onStart();
        presenter.onStop();
    }

    private void currentUser(String gender, boolean speaker, int sips) throws Exception {
        PhrendUser user = new PhrendUser();
        user.setGender(gender);
        user.setIsSpeaker(speaker);
        user.setAvailableSips(sips);
        signedIn.cacheCurrentUser(user);
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Receives events only while anyIntentWhileLoggedOutEndsTheSession has registered this test,
     * and logs each ProfileOpenedEvent as logout.
     */
    @Subscribe
    public void onLogout(NavigationEvent.ProfileOpenedEvent event) {
        calls.add("logout");
    }

    @Test
    public void deepLinksOpenTheirTabOrChat() throws Exception {
        currentUser("M", false, 0);
        MainScreenPresenter presenter = presenter();
        // Calls made while the presenter is built are cleared, so only the intents' calls are
        // compared.
        calls.clear();

        assertTrue(presenter.handleIntent(link("http://localhost/stars")));
        assertTrue(presenter.handleIntent(link("http://localhost/phrends")));
        assertTrue(presenter.handleIntent(link("http://localhost/phrends/anna-7?q=Hi")));
        assertFalse(presenter.handleIntent(link("http://localhost/other")));
        // The chat link splits into the path's user slug and the q parameter; the unknown path
        // returns false and logs nothing.
        assertEquals(Arrays.asList("showStarsTab", "showChatTab", "openChatWithUser[anna-7, Hi]"), calls);

        // A profile link loads the profile behind a loading dialog, which only the main thread may show.
        assertTrue(presenter.handleIntent(link("http://localhost/profile/anna-7")));
        await(() -> calls.contains("hideLoadingDialog"));
        assertEquals(Collections.emptyList(), callsOffTheMainThread);
    }

    @Test
    public void anyIntentWhileLoggedOutEndsTheSession() throws Exception {
        currentUser("M", false, 0);
        // An empty PREF_COOKIES set is the logged-out state this test sets up.
        AppPrefs.putStringSet2(app, "PREF_COOKIES", Collections.emptySet());
        MainScreenPresenter presenter = presenter();
        calls.clear();
        EventBus.getDefault().register(this);
        // handleIntent still returns true for the stars link, yet the only entry logged is the bus
        // event, not showStarsTab.
        assertTrue(presenter.handleIntent(link("http://localhost/stars")));
        EventBus.getDefault().unregister(this);

        assertEquals(Collections.singletonList("logout"), calls);
    }

    @Test
    public void intercomActionsPickTheSearchViewAndFilter() throws Exception {
        currentUser("M", false, 0);
        MainScreenPresenter presenter = presenter();

        assertTrue(presenter.handleIntent(link("melnevia://browse_grid_phone")));
        SearchEvent.SearchQueryEvent query = EventBus.getDefault().getStickyEvent(SearchEvent.SearchQueryEvent.class);
        // browse_grid_phone stores view state 1 and posts a sticky query limited to NEW_CHAT and
        // PHONE; copyOf makes the comparison ignore order.
        assertEquals(1, AppPrefs.getInt(app, "PREF_SEARCH_VIEW_STATE"));
        assertEquals(EnumSet.of(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE), EnumSet.copyOf(query.getQuery().getAvailableStatuses()));

        assertTrue(presenter.handleIntent(link("melnevia://newphrends")));
        query = EventBus.getDefault().getStickyEvent(SearchEvent.SearchQueryEvent.class);
        // newphrends sets view state 0 and sorts by QUALIFIED_NEWEST.
        assertEquals(0, AppPrefs.getInt(app, "PREF_SEARCH_VIEW_STATE"));
        assertEquals(SortOrder.QUALIFIED_NEWEST, query.getQuery().getSortBy());

        assertTrue(presenter.handleIntent(link("melnevia://thebar")));
        assertFalse(presenter.handleIntent(link("melnevia://unknown")));
        // Only the last three calls are compared: one setSeeMatches[false] from each search link,
        // then openSettings[THE_BAR]; the unknown link adds none.
        assertEquals(Arrays.asList("setSeeMatches[false]", "setSeeMatches[false]", "openSettings[THE_BAR]"),
                calls.subList(calls.size() - 3, calls.size()));
    }

    private long matchDialogs() {
        return calls.stream().filter(call -> call.startsWith("showMatchDialog")).count();
    }

    @Test
    public void matchModalIsRequestedOncePerDayForMenWithSips() throws Exception {
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            // The server's user is male, while the cached users below change what the app holds
            // locally.
            signedIn.user.gender = "M";
        }
        remoteConfig.put("match_modal_enable", true);
        currentUser("F", true, 5);
        // A female speaker with 5 sips and then a male with none both start without a request, so
        // the stored time reads 0.
        start();
        currentUser("M", false, 0);
        start();
        assertEquals(0, AppPrefs.getLong(app, "PREF_LAST_MATCH_MODAL_REQUEST_TIME"));

        currentUser("M", false, 1);
        // With the last request exactly one day back, a male with 1 sip gets a new request.
        AppPrefs.putLong(app, "PREF_LAST_MATCH_MODAL_REQUEST_TIME", System.currentTimeMillis() - DAY);
        start();
        await(() -> matchDialogs() == 1);
        // The request time is rewritten to the current time, less than a day ago.
        assertTrue(System.currentTimeMillis() - AppPrefs.getLong(app, "PREF_LAST_MATCH_MODAL_REQUEST_TIME") < DAY);

        start();
        // A second start within the day makes no new request; the 200 ms pause gives one time to
        // appear.
        Thread.sleep(200);
        assertEquals(1, matchDialogs());
    }

    @Test
    public void ratingDialogWaitsOutTemporaryDismissalsAndNeverReturnsAfterAPermanentOne() throws Exception {
        currentUser("M", false, 0);
        remoteConfig.put("rating_review_new_on", true);
        AppPrefs.putBoolean(app, "PREF_CAN_START_RATE_FLOW", true);
        AppPrefs.putBoolean(app, "PREF_DISMISS_RATE_DIALOG_TEMP", true);
        // Dismissed until a day from now: building the presenter makes no view call.
        AppPrefs.putLong(app, "PREF_DISMISS_RATE_DIALOG_UNTIL_TIME", System.currentTimeMillis() + DAY);
        presenter();
        assertEquals(Collections.emptyList(), calls);

        // Once the dismissal time is 1 ms in the past, the presenter asks for the dialog.
        AppPrefs.putLong(app, "PREF_DISMISS_RATE_DIALOG_UNTIL_TIME", System.currentTimeMillis() - 1);
        presenter();
        assertEquals(Collections.singletonList("showRatingDialog"), calls);

        // The permanent flag blocks it although the temporary time has passed, so the list still
        // holds only the earlier call.
        AppPrefs.putBoolean(app, "PREF_DISMISS_RATE_DIALOG", true);
        presenter();
        assertEquals(Collections.singletonList("showRatingDialog"), calls);
    }

    @Test
    public void oldRatingFlowAsksSeekersPastTheLaunchCount() throws Exception {
        remoteConfig.put("rating_review_show_after_count", 3L);
        AppPrefs.putInt(app, "PREF_APP_LAUNCH_COUNTER", 3);
        currentUser("F", true, 0);
        presenter();
        currentUser("M", false, 0);
        AppPrefs.putInt(app, "PREF_APP_LAUNCH_COUNTER", 2);
        // Count 3 with threshold 3 but a speaker user gives nothing, and count 2 with a
        // non-speaker gives nothing either; only count 3 with a non-speaker asks for the
        // permission dialog.
        presenter();
        assertEquals(Collections.emptyList(), calls);

        AppPrefs.putInt(app, "PREF_APP_LAUNCH_COUNTER", 3);
        presenter();
        assertEquals(Collections.singletonList("showPermissionDialog"), calls);
    }

    @Test
    public void eachTabOpensItsScreenAndTheStarsTabShowsNewStars() throws Exception {
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            State.StarNote note = new State.StarNote();
            note.id = signedIn.server.state.nextId();
            // The star comes from the first user other than the signed-in one, so the seed must
            // provide such a user.
            note.from = signedIn.server.state.users.values().stream().filter(u -> u.id != signedIn.user.id).findFirst().get().id;
            note.to = signedIn.user.id;
            note.at = System.currentTimeMillis(); // the server dates each star; the Stars tab shows the date
            signedIn.server.state.starNotes.put(note.id, note);
        }
        // The signed-in user is fetched from the server and cached before MainActivity is set up.
        signedIn.cacheCurrentUser(ProfileManager.getInstance().fetchUserFromRemote().blockingGet());
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The stand-in tab bar: tab 2 (Stars) holds its badge text beside the icon.
            ViewGroup tabs = main.get().findViewById(R.id.bottom_navigation);
            // Child 2 of the bar is the Stars tab, and its second child holds the badge, which
            // must read 1 for the one star added.
            await(() -> "1".contentEquals(((TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(1)).getText()));
            int[] buttons = {R.id.footer_chat_button, R.id.footer_stars_button, R.id.footer_profile_button,
                    R.id.footer_options_button, R.id.footer_browse_button};
            List<Class<?>> screens = Arrays.asList(ChatPhrendsFragment.class, StarredTabsFragment.class,
                    ShowProfileFragment.class, SettingsSeekerFragment.class, SearchCardFragment.class);
            // buttons and screens are paired by index, and each tap must bring its fragment into
            // fragment_container.
            for (int i = 0; i < buttons.length; i++) {
                main.get().findViewById(buttons[i]).performClick();
                Class<?> screen = screens.get(i);
                await(() -> screen.isInstance(main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
            }
        } finally {
            main.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
        }
    }

    @Test
    public void missedCallsAreListedOnceWhenMainResumes() throws Exception {
        currentUser("M", false, 0);
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Stored as the messaging service stores a missed session, while Main is in the background.
            main.pause();
            MissedCall missed = new MissedCall();
            missed.setId(1);
            missed.setPhrendUserId(2);
            missed.setUserName("Anna");
            missed.setCallTimeInMillis(System.currentTimeMillis());
            // The call goes straight into the activity's repository while the activity is paused.
            main.get().appRepository.addMissedCall(missed);
            main.resume();
            // On resume the stored calls must appear in a MissedCallsDialog, and the store must be
            // empty afterwards, so they are listed once.
            await(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(MissedCallsDialog.class::isInstance));
            assertTrue(main.get().appRepository.getMissedCalls().isEmpty());
        } finally {
            main.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
        }
    }
}
