/*
 * Tests search in two ways. Presenter-only tests count the invite preview through proxy views, and
 * screen tests open MainActivity over a seeded local server and drive its card stack, buttons and
 * grid. setUp clears the shared SearchResultCache and builds a SearchPresenterImpl whose view and
 * list source only record showStarredPreview lists. browse signs in a male member, binds services,
 * seeds the server and starts MainActivity, then waits until the swipe stack has cards. starred,
 * skipped and namesOf read the server state under its lock to check what the taps sent.
 */
package com.melnevia.search.presenter;

import static com.melnevia.screens.SignedInServer.awaitMoving;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevia.AppHost;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.dialog.incompleteprofile.IncompleteProfileDismissKey;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.search.contract.UserListSource;
import com.melnevia.search.model.SearchResultCache;
import com.melnevia.util.AppPrefs;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import link.fls.swipestack.SwipeStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;

/** Search cards: a first page reaches the stack, its buttons star and skip, the grid view opens profiles, a pending profile is nudged, and the "invite for a drink" card comes after every six stars a man gives. */
@RunWith(RobolectricTestRunner.class)
public class ReminderCardsTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    /**
     * Each entry is the list passed to one showStarredPreview call, in call order.
     */
    private final List<List<SearchedUser>> previews = new ArrayList<>();
    private SearchPresenterImpl presenter;
    private ActivityController<MainActivity> main;
    private List<ServiceController<? extends Service>> services;

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        // Every other call is ignored, and every call returns null. So only methods that return an
        // object or nothing can be called on these proxies; a primitive return would fail on
        // unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("showStarredPreview")) {
                previews.add((List<SearchedUser>) args[0]);
            }
            return null;
        });
    }

    @Before
    public void setUp() {
        // SearchResultCache is a singleton that outlives each test, so its state is cleared before
        // the presenter is built.
        SearchResultCache.getInstance().clear();
        presenter = new SearchPresenterImpl(recording(SearchContract.SearchView2.class), recording(UserListSource.class));
    }

    private void currentUser(String gender) throws Exception {
        PhrendUser user = new PhrendUser();
        user.setGender(gender);
        // The women test shows the gender cached here decides the invite, so this must run before
        // any star.
        signedIn.cacheCurrentUser(user);
    }

    private void star(int from, int to) {
        // The range is inclusive: star(1, 5) stars ids 1 to 5, each through starUser.
        for (long id = from; id <= to; id++) {
            SearchedUser user = new SearchedUser();
            user.setId(id);
            presenter.starUser(user);
        }
    }

    @Test
    public void inviteCardFollowsEverySixStarsAndKeepBrowsingStartsTheCountAgain() throws Exception {
        currentUser("M");
        star(1, 5);
        assertEquals(0, previews.size());
        // The sixth star brings the first preview, holding all six starred users.
        star(6, 6);
        assertEquals(1, previews.size());
        assertEquals(6, previews.get(0).size());

        // After the invite is dismissed, five more stars show nothing and the twelfth shows the
        // second preview.
        SearchResultCache.getInstance().dismissInvite();
        star(7, 11);
        assertEquals(1, previews.size());
        star(12, 12);
        assertEquals(2, previews.size());
        // Index 5 is the sixth and last entry, id 12, so the second preview holds the six stars
        // given since the dismissal, ids 7 to 12.
        assertEquals(12, previews.get(1).get(5).getId());
    }

    @Test
    public void womenGetNoInviteCard() throws Exception {
        currentUser("F");
        star(1, 6);
        // A woman reaches six stars too, yet showStarredPreview is never called.
        assertEquals(0, previews.size());
    }

    /** Opens Browse as the app starts MainActivity, over the seeded members, and waits for its first cards. */
    private ViewGroup browse() throws Exception {
        return browse(new PhrendUser());
    }

    private ViewGroup browse(PhrendUser me) throws Exception {
        me.setGender("M");
        signedIn.cacheCurrentUser(me);
        // View state 0 opens Browse with the card stack; the grid test expects 1 after the toggle.
        AppPrefs.putInt(MelneviaApplication.getInstance(), "PREF_SEARCH_VIEW_STATE", 0);
        services = AppHost.bindServices();
        // As on a device: the screen is laid out before any answer comes, and frames run as the clock moves.
        synchronized (signedIn.server.state) {
            // The lock is held through seeding, activity setup and the first 100 ms of frames, so
            // server work that needs the same lock waits until then.
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
            main = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewGroup cards = main.get().findViewById(R.id.swipeCardStack);
        // The method returns only once the stack has at least one card.
        awaitMoving(() -> cards.getChildCount() > 0);
        return cards;
    }

    @After
    public void closeScreens() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (services != null) {
            services.forEach(ServiceController::destroy);
        }
    }

    private String topCardName(ViewGroup cards) {
        // The top card's name text begins with the member's name and a comma, which the star and
        // skip test matches against the server.
        return ((TextView) ((SwipeStack) cards).getTopView().findViewById(R.id.search_user_card_name)).getText().toString();
    }

    private List<String> namesOf(Collection<Long> ids) {
        synchronized (signedIn.server.state) {
            return ids.stream().map(id -> signedIn.server.state.users.get(id).name).collect(Collectors.toList());
        }
    }

    @Test
    public void aFirstPageWhosePhotosAreNotInMemoryReachesTheCards() throws Exception {
        assertTrue(browse().getChildCount() > 0);
    }

    @Test
    public void theStarAndSkipButtonsSendTheTopCardsMember() throws Exception {
        ViewGroup cards = browse();
        String first = topCardName(cards);
        main.get().findViewById(R.id.search_star_btn).performClick();
        awaitMoving(() -> !starred().isEmpty());
        String second = topCardName(cards);
        main.get().findViewById(R.id.search_skip_btn).performClick();
        awaitMoving(() -> !skipped().isEmpty());

        // The first top card was starred and the next top card was skipped, so each name must
        // match the member the server recorded.
        assertTrue(first.startsWith(namesOf(starred()).get(0) + ","));
        assertTrue(second.startsWith(namesOf(skipped()).get(0) + ","));
    }

    private List<Long> starred() {
        synchronized (signedIn.server.state) {
            return signedIn.server.state.stars.values().stream().filter(star -> star.from == signedIn.user.id)
                    .map(star -> star.to).collect(Collectors.toList());
        }
    }

    private List<Long> skipped() {
        synchronized (signedIn.server.state) {
            // Skips are kept as "from:to" strings, filtered by the signed-in user's id. The part
            // after the colon is the skipped member's id.
            return signedIn.server.state.skips.stream().filter(skip -> skip.startsWith(signedIn.user.id + ":"))
                    .map(skip -> Long.parseLong(skip.substring(skip.indexOf(':') + 1))).collect(Collectors.toList());
        }
    }

    @Test
    public void theGridShowsTheSearchAndAnItemOpensThatMembersProfile() throws Exception {
        browse();
        main.get().findViewById(R.id.view_mode_btn).performClick();
        awaitMoving(() -> main.get().findViewById(R.id.search_grid_view) != null
                && ((ViewGroup) main.get().findViewById(R.id.search_grid_view)).getChildCount() > 0);
        // Switching to the grid saves view state 1.
        assertEquals(1, AppPrefs.getInt(main.get(), "PREF_SEARCH_VIEW_STATE"));
        ViewGroup grid = main.get().findViewById(R.id.search_grid_view);
        grid.getChildAt(0).performClick();
        // The test waits until an activity start is recorded, then checks that it targets
        // UserProfileActivity with the slug the server holds for the id in its extras.
        awaitMoving(() -> shadowOf(main.get().getApplication()).peekNextStartedActivity() != null);

        Intent profile = shadowOf(main.get().getApplication()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        synchronized (signedIn.server.state) {
            assertEquals(signedIn.server.state.users.get(profile.getLongExtra(UserProfileActivity.EXTRA_USER_ID, 0)).slug,
                    profile.getStringExtra(UserProfileActivity.EXTRA_SLUG));
        }
    }

    @Test
    public void aPendingProfileWithoutPhotosIsNudgedToThePhotoBoothAfterTheFirstPage() throws Exception {
        // A pending profile with status profile_accepted is the case that gets the nudge after the
        // first page.
        PhrendUser me = new PhrendUser().setHasPendingProfile(true);
        me.setStatus("profile_accepted");
        browse(me);
        awaitMoving(() -> main.get().getSupportFragmentManager().findFragmentByTag("InCompletedProfileDialogFragment") != null);
        // The dialog's argument selects the photo booth variant, GIF_BOOTH.
        assertEquals(IncompleteProfileDismissKey.GIF_BOOTH, main.get().getSupportFragmentManager()
                .findFragmentByTag("InCompletedProfileDialogFragment").getArguments().getSerializable("in_completed_profile_type"));
    }
}
