/*
 * Drives NewStarsPresenter against an in-memory repository and a recording view, and checks what
 * it shows, caches and announces. Each test builds a fresh presenter through load, which calls
 * loadStars and then drains the main looper, so results delivered there reach the fake view before
 * the asserts run. setUp swaps the io scheduler for a trampoline, so background work runs inline
 * on the test thread. For the same span the count listener is registered on the default EventBus
 * and collects every CallResult.CallCount posted.
 */
package com.melnevia.screens.starred.newstars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melnevia.calls.results.CallResult;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.model.Starrer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewStarsPresenterTest {

    private final FakeView view = new FakeView();
    private final CountListener counts = new CountListener();
    private final List<NewStar> cached = new ArrayList<>();

    @Before
    public void setUp() {
        // Every scheduler RxJava would hand out as io becomes the trampoline, so the presenter's
        // background steps finish inside loadStars instead of on a thread the test would have to
        // wait for.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EventBus.getDefault().register(counts);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared by the whole process, so unregistering stops listeners
        // from piling up on it and collecting counts posted by later tests.
        EventBus.getDefault().unregister(counts);
        // Resetting drops the io handler, so the trampoline does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    private static NewStar star(long id) {
        NewStar star = new NewStar();
        star.setId(id);
        return star;
    }

    private void load(List<NewStar> local, List<NewStar> remote) {
        new NewStarsPresenter(view, new FakeRepository(local, remote)).loadStars();
        // Idling runs every task queued on the main looper, including any results the presenter
        // posts there, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoredStarsShowFirstThenTheServerListIsShownStoredAndCounted() {
        // The fake returns this list from getStars and the remote one from getCachedStars, so the
        // asserted order pins which call feeds which display.
        List<NewStar> local = Collections.singletonList(star(1));
        List<NewStar> remote = Arrays.asList(star(2), star(3));
        load(local, remote);

        // There are two showStarredStars calls in order: the single stored star, then the server's
        // two. The count 2 is the size of the second list, and false is the last value passed to
        // setActive.
        assertEquals(Arrays.asList(local, remote), view.shown);
        assertEquals(remote, cached);
        assertEquals(Collections.singletonList(2), counts.values);
        assertEquals(Boolean.FALSE, view.active);
    }

    @Test
    public void anEmptyServerListShowsTheEmptyStateAndCountsZero() {
        // With nothing from the server, showEmpty runs and the posted count is 0, even though one
        // stored star existed.
        load(Collections.singletonList(star(1)), Collections.emptyList());

        assertTrue(view.emptyShown);
        assertEquals(Collections.singletonList(0), counts.values);
    }

    public static class CountListener {
        final List<Integer> values = new ArrayList<>();

        @Subscribe
        public void onCount(CallResult.CallCount event) {
            values.add(event.getCount());
        }
    }

    /**
     * The class is inner so that cacheStars can append to the test's cached list. Unstar, remove
     * and save do nothing, so these tests cover loading only.
     */
    private class FakeRepository implements NewStarsRepository {
        private final List<NewStar> local;
        private final List<NewStar> remote;

        FakeRepository(List<NewStar> local, List<NewStar> remote) {
            this.local = local;
            this.remote = remote;
        }

        @Override public Single<List<NewStar>> getCachedStars() { return Single.just(remote); }
        @Override public Single<List<NewStar>> getStars() { return Single.just(local); }
        @Override public Completable unstarById(long id) { return Completable.complete(); }
        @Override public void cacheStars(List<NewStar> list) { cached.addAll(list); }
        @Override public void removeStar(NewStar newStar) { }
        @Override public void saveStar(NewStar newStar) { }
    }

    /**
     * The view records each showStars list in call order, whether showEmpty ran, and the last
     * setActive value. active stays null until setActive is called, so the FALSE assert also
     * proves the call happened.
     */
    private static class FakeView implements NewStarsContract.View {
        final List<List<NewStar>> shown = new ArrayList<>();
        boolean emptyShown;
        Boolean active;

        @Override public void showStars(List<NewStar> newStars) { shown.add(newStars); }
        @Override public void showEmpty() { emptyShown = true; }
        @Override public void openProfile(Starrer starrer) { }
        @Override public void openMessages(String usernameSlug) { }
        @Override public void removeStar(StarredResponse starredResponse) { }
        @Override public void reset() { }
        @Override public void setActive(boolean isActive) { active = isActive; }
        @Override public void refresh() { }
    }
}
