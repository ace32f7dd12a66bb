/*
 * Runs StarredByMePresenter against its own Server holding two users and one star from the first
 * to the second. The session "me" is mapped to the first user and stored as the cookie pref.
 * NoStars and NoMatches return empty results, so only the unstar action reaches the server. A tap
 * is simulated by posting CallListLoading on the default EventBus. Events records the
 * CallListFailed and CallListEmpty events that follow, and FakeView records which response the
 * presenter asked to confirm or remove.
 */
package com.melnevia.screens.starred.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.starred.starred_list.StarredDataSource;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMePresenter;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeView;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.util.AppPrefs;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import server.State;

/** Unstarring from the starred-by-me list: the confirmation dialog, its "don't show again" choice and the direct path. */
@RunWith(RobolectricTestRunner.class)
public class UnstarTest {

    /**
     * Created with the test instance and started in setUp on a free port.
     */
    private final Server server = new Server();
    private final FakeView view = new FakeView();
    private final Events events = new Events();
    /**
     * The tapped item: the second user, named Ann with gender F, which the dialog test relies on
     * for its text.
     */
    private StarredResponse starred;
    private StarredByMePresenter presenter;

    @Before
    public void setUp() throws Exception {
        // io work runs inline, so the unstar request has finished by the time tapStar returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        BaseUrlInterceptor.getInstance().setBaseUrl("http://localhost:" + server.start(0));
        long me;
        long other;
        synchronized (server.state) {
            me = user();
            other = user();
            State.Star star = new State.Star();
            star.id = server.state.nextId();
            star.from = me;
            star.to = other;
            server.state.stars.put(star.id, star);
            // The session key matches the cookie value stored below, so requests are made as the
            // first user.
            server.state.sessions.put("me", me);
        }
        AppPrefs.putStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES", Collections.singleton("melnevia_session=me"));
        // With this pref false, a tap opens the dialog. The second test sets it true to skip the
        // dialog, and the dialog's opt-out sets it true as well.
        AppPrefs.putBoolean2(MelneviaApplication.getInstance(), UnStarDialogFragment.SHOW_UNSTAR_DIALOG_PREF, false);
        starred = new Gson().fromJson("{\"id\":1,\"starred\":true,\"user_id\":" + other
                + ",\"user\":{\"id\":" + other + ",\"name\":\"Ann\",\"gender\":\"F\"}}", StarredResponse.class);
        // resume is called before any tap, and pause in tearDown.
        presenter = new StarredByMePresenter(view, new NoStars(), new NoMatches());
        presenter.resume();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        presenter.pause();
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Adds an empty user with a fresh id. Callers hold server.state.
     */
    private long user() {
        State.User user = new State.User();
        user.id = server.state.nextId();
        server.state.users.put(user.id, user);
        return user.id;
    }

    /**
     * Posts the tap and idles the main looper so the presenter's main-thread work runs before the
     * asserts.
     */
    private void tapStar() {
        EventBus.getDefault().post(new CallListResult.CallListLoading(starred));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untilTheUserOptsOutAStarTapAsksFirst() {
        tapStar();
        // The presenter only asked to confirm. Nothing was removed, and the star is still on the
        // server.
        assertEquals(starred, view.askedFor);
        assertNull(view.removed);
        synchronized (server.state) {
            assertEquals(1, server.state.stars.size());
        }
    }

    @Test
    public void afterOptingOutTheStarGoesAtOnce() {
        AppPrefs.putBoolean2(MelneviaApplication.getInstance(), UnStarDialogFragment.SHOW_UNSTAR_DIALOG_PREF, true);
        tapStar();
        assertNull(view.askedFor);
        // Without the dialog, the star is removed from the view and from the server. A
        // CallListFailed carrying the same response is posted.
        assertEquals(starred, view.removed);
        assertEquals(Collections.singletonList(starred), events.failed);
        synchronized (server.state) {
            assertTrue(server.state.stars.isEmpty());
        }
    }

    @Test
    public void theDialogNamesTheUserUnstarsAndKeepsTheOptOut() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UnStarDialogFragment dialog = UnStarDialogFragment.newInstance(starred);
        // Shown with no tag. The idle lets the dialog be created before its views are read.
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        TextView description = dialog.getDialog().findViewById(R.id.unstar_dialog_secondary_label);
        // Gender F selects the female description, formatted with the user's name.
        assertEquals(activity.getString(R.string.starred_by_me_dialog_unstar_description_female, "Ann"), description.getText().toString());
        // Ticks the opt-out, then presses unstar, idling after each click so its handler runs.
        dialog.getDialog().findViewById(R.id.dont_show_again_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.unstar_dialog_unstar_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(starred), events.confirmed);
        // The event's response already has starred false when it arrives, so the flag is changed
        // before the event is posted.
        assertFalse("unstarred before the event goes out", events.confirmedStarred);
        assertTrue(AppPrefs.getBoolean(MelneviaApplication.getInstance(), UnStarDialogFragment.SHOW_UNSTAR_DIALOG_PREF));
    }

    public static class Events {
        final List<StarredResponse> failed = new ArrayList<>();
        final List<StarredResponse> confirmed = new ArrayList<>();
        boolean confirmedStarred;

        @Subscribe
        public void onDirectUnstar(CallListResult.CallListFailed event) {
            failed.add(event.getResult());
        }

        /**
         * priority 1 receives before default-priority subscribers of the same event, so the
         * starred flag is read before any of them handles the event.
         */
        @Subscribe(priority = 1)
        public void onDialogUnstar(CallListResult.CallListEmpty event) {
            confirmedStarred = event.getResult().isStarred();
            confirmed.add(event.getResult());
        }
    }

    /**
     * Every query returns an empty list and every write is ignored, so the presenter never shows
     * starred items here.
     */
    private static class NoStars implements StarredDataSource<StarredItem> {
        @Override public Single<List<StarredItem>> getStarredResponses() { return Single.just(Collections.emptyList()); }
        @Override public Single<List<StarredItem>> getStarredResponsesSince(long itemId) { return Single.just(Collections.emptyList()); }
        @Override public Single<List<StarredItem>> fetchStarred() { return Single.just(Collections.emptyList()); }
        @Override public void addStarred(StarredResponse starredResponse) { }
        @Override public void clearStarred() { }
        @Override public void storeStarred(List<StarredItem> starredResponses) { }
    }

    private static class NoMatches implements MatchesStore {
        @Override public void cacheMatches(List<MatchesResponse> matchesResponses) { }
        @Override public Single<List<MatchesResponse>> getCachedMatches() { return Single.just(Collections.emptyList()); }
        @Override public Single<List<MatchesResponse>> fetchMatches(long nextId) { return Single.just(Collections.emptyList()); }
        @Override public void clearCachedMatches() { }
        @Override public Single<List<MatchesResponse>> fetchAllMatches() { return Single.just(Collections.emptyList()); }
    }

    /**
     * Keeps only the last response passed to showUnstarDialog and onStarRemoved. Every other
     * callback does nothing.
     */
    private static class FakeView implements StarredByMeView {
        StarredResponse askedFor;
        StarredResponse removed;

        @Override public void showUnstarDialog(StarredResponse starredResponse) { askedFor = starredResponse; }
        @Override public void onStarRemoved(StarredResponse item) { removed = item; }
        @Override public void onStarAdded(StarredResponse item) { }
        @Override public void showStarredList(List<StarredItem> starredItems) { }
        @Override public void updateMatches2(List<MatchesResponse> matches) { }
        @Override public void openChat(StarredResponse mResponse) { }
        @Override public void showEmptyState() { }
        @Override public void showStarredAndMatches(List<StarredItem> starred, List<MatchesResponse> response) { }
        @Override public void showHoldOnDialog(StarredResponse response) { }
        @Override public void showMatches(List<MatchesResponse> matchesResponses) { }
        @Override public void reset() { }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    }
}
