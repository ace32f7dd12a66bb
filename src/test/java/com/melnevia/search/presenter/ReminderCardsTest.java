package com.melnevia.search.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;
import android.view.ViewGroup;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.search.contract.UserListSource;
import com.melnevia.search.model.SearchResultCache;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.Main;

/** Search cards: a first page reaches the stack, and the "invite for a drink" card comes after every six stars a man gives. */
@RunWith(RobolectricTestRunner.class)
public class ReminderCardsTest {

    @Rule
    public final SignedInServer signedIn = new SignedInServer();
    private final List<List<SearchedUser>> previews = new ArrayList<>();
    private SearchPresenterImpl presenter;

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("showStarredPreview")) {
                previews.add((List<SearchedUser>) args[0]);
            }
            return null;
        });
    }

    @Before
    public void setUp() {
        SearchResultCache.getInstance().clear();
        presenter = new SearchPresenterImpl(recording(SearchContract.SearchView2.class), recording(UserListSource.class));
    }

    private void currentUser(String gender) throws Exception {
        PhrendUser user = new PhrendUser();
        user.setGender(gender);
        signedIn.cacheCurrentUser(user);
    }

    private void star(int from, int to) {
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
        star(6, 6);
        assertEquals(1, previews.size());
        assertEquals(6, previews.get(0).size());

        SearchResultCache.getInstance().dismissInvite();
        star(7, 11);
        assertEquals(1, previews.size());
        star(12, 12);
        assertEquals(2, previews.size());
        assertEquals(12, previews.get(1).get(5).getId());
    }

    @Test
    public void womenGetNoInviteCard() throws Exception {
        currentUser("F");
        star(1, 6);
        assertEquals(0, previews.size());
    }

    @Test
    public void aFirstPageWhosePhotosAreNotInMemoryReachesTheCards() throws Exception {
        currentUser("M");
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        ActivityController<MainActivity> main;
        // As on a device: the screen is laid out before any answer comes, and frames run as the clock moves.
        synchronized (signedIn.server.state) {
            Main.seed(signedIn.server.state);
            signedIn.user.gender = "M";
            signedIn.user.seeking = "F";
            main = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewGroup cards = main.get().findViewById(R.id.swipeCardStack);
        try {
            for (int i = 0; i < 200 && cards.getChildCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertTrue(cards.getChildCount() > 0);
        } finally {
            main.pause().stop().destroy();
            services.forEach(ServiceController::destroy);
        }
    }
}
