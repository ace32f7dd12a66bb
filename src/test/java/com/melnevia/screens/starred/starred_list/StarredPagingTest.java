/*
 * Checks StarredMePresenter's first load and its paging against fake star and match sources backed
 * by the test's own fields. setUp builds the presenter, calls loadInitial and drains the main
 * looper, so every test starts after the initial lists were shown and stored. The fakes read and
 * write the fields directly: pagesSince decides what each getStarredResponsesSince call returns,
 * while stored and cachedMatches record what the presenter persisted. The view keeps every list
 * passed to showStarredAndMatches but only the latest page passed to showStarredList.
 */
package com.melnevia.screens.starred.starred_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.screens.starred.starred_list.starredme.StarredMePresenter;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeView;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.Starrer;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarredPagingTest {

    /**
     * Ids 1 to 4 give four distinct items. cachedStar comes from the local source, first and
     * anchor come from the server fetch, and next arrives only through paging.
     */
    private final StarredMeItem cachedStar = star(1);
    private final StarredMeItem first = star(2);
    private final StarredMeItem anchor = star(3);
    private final StarredMeItem next = star(4);
    private final List<MatchesResponse> matches = Collections.singletonList(new MatchesResponse());
    /**
     * The map is keyed by the id passed to getStarredResponsesSince. A test must put an entry for
     * that id before paging, since a missing key yields null and the fake's copy of it throws.
     */
    private final Map<Long, List<StarredMeItem>> pagesSince = new HashMap<>();
    private final List<StarredMeItem> stored = new ArrayList<>();
    private final List<List<MatchesResponse>> cachedMatches = new ArrayList<>();
    private final FakeView view = new FakeView();
    private StarredMePresenter presenter;

    @Before
    public void setUp() {
        // Io work runs inline, so loadInitial has fetched everything before the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        presenter = new StarredMePresenter(view, new FakeStars(), new FakeMatches());
        presenter.loadInitial();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static StarredMeItem star(long id) {
        // The JSON sets id and user_id to the same number, and Gson fills a StarredResponse from
        // it for StarredMeItem to wrap.
        return new StarredMeItem(new Gson().fromJson("{\"id\":" + id + ",\"user_id\":" + id + "}", StarredResponse.class));
    }

    private void nextPage() {
        // The presenter's request id follows from the tests: after setUp it asks for the page
        // after 3, the last item shown, and after one page it asks for the page after 4.
        presenter.loadNextPage();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCachedListsShowFirstThenTheServerListsAreShownAndStored() {
        // showStarredAndMatches ran twice, first with the cached single star and then with the
        // server's two items. Only the server list was stored, and the matches were cached exactly
        // once.
        assertEquals(Arrays.asList(Collections.singletonList(cachedStar), Arrays.asList(first, anchor)), view.starredShown);
        assertEquals(Arrays.asList(first, anchor), stored);
        assertEquals(Collections.singletonList(matches), cachedMatches);
    }

    @Test
    public void aPageDropsItsFirstItemAndAOneItemPageEndsTheList() {
        // The page after anchor starts with anchor itself, which is already shown. So only next
        // reaches the view, and isOffline stays false.
        pagesSince.put(3L, Arrays.asList(anchor, next));
        nextPage();
        assertEquals(Collections.singletonList(next), view.page);
        assertFalse(presenter.isOffline());

        // Worked case: the page after next holds only next. Dropping it leaves nothing, so an
        // empty page is shown and isOffline turns true.
        pagesSince.put(4L, Collections.singletonList(next));
        nextPage();
        assertEquals(Collections.emptyList(), view.page);
        assertTrue(presenter.isOffline());
    }

    private class FakeStars implements StarredDataSource<StarredMeItem> {
        @Override public Single<List<StarredMeItem>> getStarredResponses() { return Single.just(Collections.singletonList(cachedStar)); }
        /**
         * This returns a mutable copy, so the presenter can drop the leading item without touching
         * the fixed-size list kept in pagesSince.
         */
        @Override public Single<List<StarredMeItem>> getStarredResponsesSince(long itemId) { return Single.just(new ArrayList<>(pagesSince.get(itemId))); }
        @Override public Single<List<StarredMeItem>> fetchStarred() { return Single.just(Arrays.asList(first, anchor)); }
        @Override public void addStarred(StarredResponse starredResponse) { }
        /**
         * stored holds whatever storeStarred added since the last clearStarred.
         */
        @Override public void clearStarred() { stored.clear(); }
        @Override public void storeStarred(List<StarredMeItem> starredResponses) { stored.addAll(starredResponses); }
    }

    private class FakeMatches implements MatchesStore {
        /**
         * Each cacheMatches call is kept as one entry, so the number of entries is the number of
         * calls since the last clear.
         */
        @Override public void cacheMatches(List<MatchesResponse> matchesResponses) { cachedMatches.add(matchesResponses); }
        @Override public Single<List<MatchesResponse>> getCachedMatches() { return Single.just(matches); }
        @Override public Single<List<MatchesResponse>> fetchMatches(long nextId) { return Single.just(matches); }
        @Override public void clearCachedMatches() { cachedMatches.clear(); }
        @Override public Single<List<MatchesResponse>> fetchAllMatches() { return Single.just(matches); }
    }

    private static class FakeView implements StarredMeView {
        final List<List<StarredItem>> starredShown = new ArrayList<>();
        List<StarredItem> page;

        @Override public void showStarredAndMatches(List<StarredItem> starred, List<MatchesResponse> response) { starredShown.add(starred); }
        @Override public void showStarredList(List<StarredItem> starredItems) { page = starredItems; }
        @Override public void updateMatches2(List<MatchesResponse> matches) { }
        @Override public void openChat(StarredResponse response) { }
        @Override public void showEmptyState() { }
        @Override public void showUnstarDialog(StarredResponse starredResponse) { }
        @Override public void showHoldOnDialog(StarredResponse response) { }
        @Override public void showMatches(List<MatchesResponse> matchesResponses) { }
        @Override public void updateStarredResponse2(StarredResponse starredResponse, boolean starred) { }
        @Override public void updateStarredItem(Starrer matchMade, boolean isStarred) { }
        @Override public void reset() { }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    }
}
