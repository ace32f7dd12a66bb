/*
 * Starts its own Server on a free port, seeds it with Main.seed, and points both ServerUrls and
 * BaseUrlInterceptor at it. RxJava's io and main-thread schedulers run work inline, while
 * computation goes to a TestScheduler. That way requests finish at once and only timed waits stay
 * held until the test advances clock. route builds a fresh SplashPresenterImpl for each call and
 * returns the single route it chose. After each test the server is stopped and both plugin hooks
 * are reset.
 */
package com.melnevia.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.ServerUrls;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Main;
import server.Server;
import server.State;

/** Where the launch screen sends the user, after its minimum of three seconds. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Stands in for all computation scheduling. Time moves only when route advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private final List<String> routes = new ArrayList<>();
    /**
     * Each callback records a route name. refresh is recorded as well, so an unexpected refresh
     * shows up as a wrong route.
     */
    private final SplashContract.SplashView view = new SplashContract.SplashView() {
        @Override public void showApiError(ApiError profile) { routes.add("error"); }
        @Override public void showGifRequired() { routes.add("gif"); }
        @Override public void showPhoneRequired() { routes.add("phone"); }
        @Override public void showPersonalInfoRequired() { routes.add("personal info"); }
        @Override public void navigateToWelcome() { routes.add("welcome"); }
        @Override public void navigateToMain() { routes.add("main"); }
        @Override public void refresh() { routes.add("refresh"); }
    };
    private Server server;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new Server();
        // The value returned by start(0) is appended after the host, so it is the port the server
        // bound.
        String url = "http://localhost:" + server.start(0);
        synchronized (server.state) {
            Main.seed(server.state);
        }
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String route() {
        routes.clear();
        // The constructor alone starts routing, and no further call is made.
        new SplashPresenterImpl(view);
        // At 2 seconds nothing has been chosen. At 3 seconds exactly one route has been.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("no route before three seconds", 0, routes.size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(1, routes.size());
        return routes.get(0);
    }

    @Test
    public void loggedOutGoesToWelcome() {
        assertEquals("welcome", route());
    }

    @Test
    public void loggedInGoesToTheFirstMissingSignUpStepThenMain() {
        ProfileManager profiles = ProfileManager.getInstance();
        // Logs in as the seeded account by storing the email and the session id from
        // loginWithToken, then fetching the user.
        profiles.setUserEmail("demo1@example.com");
        profiles.setSessionCookie(SessionManager.getInstance().loginWithToken("demo-pass").blockingGet().getSessionId());
        profiles.fetchUserFromRemote().blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
        State.User user;
        synchronized (server.state) {
            // The first user in the state's map is taken as the logged-in one.
            user = server.state.users.values().iterator().next();
        }
        // Birth, gender and a copy of frames are kept for restoring later. frames is copied
        // because the list is cleared below.
        java.time.LocalDate birth = user.birth;
        String gender = user.gender;
        List<Long> frames = new ArrayList<>(user.frames);

        // Every sign-up item is removed at once: birth, gender, seeking, phone verification and
        // frames.
        synchronized (server.state) {
            user.birth = null;
            user.gender = "U";
            user.seeking = "U";
            server.state.phones.values().forEach(phone -> phone.verifiedAt = null);
            user.frames.clear();
        }
        // With everything missing, personal info is the first step.
        assertEquals("personal info", route());

        synchronized (server.state) {
            // Restoring birth and gender alone passes that step, even though seeking stays "U".
            user.birth = birth;
            user.gender = gender;
        }
        assertEquals("phone", route());

        synchronized (server.state) {
            server.state.phones.values().forEach(phone -> phone.verifiedAt = System.currentTimeMillis());
        }
        // With the phone verified and no frames, the gif step comes next.
        assertEquals("gif", route());

        synchronized (server.state) {
            user.photoSkipped = true;
        }
        // Skipping the photo is enough to reach main.
        assertEquals("main", route());

        synchronized (server.state) {
            user.photoSkipped = false;
            user.frames.addAll(frames);
        }
        // Having frames, without the skip, also reaches main.
        assertEquals("main", route());
    }
}
