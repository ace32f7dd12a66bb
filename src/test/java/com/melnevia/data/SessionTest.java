/*
 * Runs the session logic against a seeded replacement server. It covers the login call and the
 * cookie that authorizes the user fetch, logout triggered on the main screen by a navigation
 * event, and what logout clears locally. Each test gets a new server, and the app's singletons are
 * reset only after the test, through AppHost.newProcess. Server state is read under its lock
 * because the server shares it.
 */
package com.melnevia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.melnevia.AppHost;
import com.melnevia.MelneviaApplication;
import com.melnevia.api.response.LoginResponse;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.NavigationEvent;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.ServerUrls;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import retrofit2.HttpException;
import server.Main;
import server.Server;

/** Sign-in, the session cookie and logout, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private Server server;

    @Before
    public void startServer() throws Exception {
        server = new Server();
        String url = "http://localhost:" + server.start(0) + "/";
        synchronized (server.state) {
            Main.seed(server.state);
        }
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Resets singletons, so this test's cookie and prefs do not carry into the next test.
        AppHost.newProcess();
    }

    @Test
    public void signInGivesTheSessionCookieThatTheNextCallSends() {
        ProfileManager profiles = ProfileManager.getInstance();
        profiles.setUserEmail("demo1@example.com");
        SessionManager sessions = SessionManager.getInstance();

        // test() subscribes at once; the wrong password must be answered with 401, and the
        // predicate casts to HttpException, so an error of any other type fails with
        // ClassCastException.
        sessions.loginWithToken("wrong-pass").test().assertError(e -> ((HttpException) e).code() == 401);
        // Before any cookie is set, the user fetch is refused with 401 as well.
        profiles.fetchUserFromRemote().test().assertError(e -> ((HttpException) e).code() == 401);

        LoginResponse login = sessions.loginWithToken("demo-pass").blockingGet();
        // The login response's session id becomes the cookie the next call sends.
        profiles.setSessionCookie(login.getSessionId());
        // The fetched user carrying the login's id shows that the cookie ties the request to the
        // member who signed in.
        assertEquals(login.getId(), profiles.fetchUserFromRemote().blockingGet().getId());
    }

    @Test
    public void theLogoutEventSignsOutOnTheServerAndOpensWelcome() throws Exception {
        AppHost.signIn("demo1@example.com", "demo-pass");
        // Services are bound before MainActivity is set up and destroyed at the end of the test.
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        MainActivity.startMain(RuntimeEnvironment.getApplication());
        // startMain only records the intent on the application, so it is taken from there and the
        // activity is built from it.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        Activity activity = screen.get();

        // As RxTransformers posts it on a 401 or the settings page on its logout link.
        EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
        // SignedInServer.await holds the test until the activity has queued its next start, and
        // only then are the outcomes checked.
        SignedInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        synchronized (server.state) {
            // The sign-in created one session on the server, and the logout must have removed it.
            assertTrue(server.state.sessions.isEmpty());
        }
        // Tear-down runs in reverse of setup: the screen first, then the services.
        screen.pause().stop().destroy();
        services.forEach(ServiceController::destroy);
    }

    @Test
    public void logoutClearsTheStoreAndThePrefs() {
        MelneviaApplication app = MelneviaApplication.getInstance();
        Realm realm = app.getRealm();
        PhrendUser user = new PhrendUser();
        user.setId(7);
        // A user with id 7 is written to the app's Realm inside a transaction, so logout has a
        // stored row to delete.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        ProfileManager profiles = ProfileManager.getInstance();
        profiles.setUserId(7);
        profiles.setUserEmail("demo1@example.com");
        profiles.setSessionCookie("abc");
        // The flag is set to false here and expected to be true after logout, so logout has to
        // reset it.
        AppPrefs.putBoolean2(app, "PREF_SHOULD_CHECK_LOST_PHRENDS", false);

        profiles.logout();

        assertNull(realm.where(PhrendUser.class).findFirst());
        assertEquals(0, profiles.getUserId());
        assertEquals("", profiles.getUserEmail());
        assertTrue(AppPrefs.getBoolean2(app, "PREF_SHOULD_CHECK_LOST_PHRENDS"));
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void logoutForgetsTheCurrentUser() {
        ProfileManager profiles = ProfileManager.getInstance();
        PhrendUser user = new PhrendUser();
        user.setId(7);
        profiles.saveUserState(user);
        // Idling lets whatever saveUserState posts to the main looper run before getCurrentUser is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, profiles.getCurrentUser().getId());

        profiles.logout();

        assertNull(profiles.getCurrentUser());
    }
}
