/*
 * A JUnit rule that starts the in-process server with one user and one session, then stores that
 * session cookie and user id in the app's preferences, so the app's requests arrive as that user.
 * It can also give ProfileManager a fresh local store holding a cached copy of the user, and it
 * offers polling helpers that pump the main looper while background answers arrive. Only the
 * server is stopped afterwards; preferences and the store are left as they are.
 */
package com.melnevia.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnevia.MelneviaApplication;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.AppPrefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.Server;
import server.State;

/** The backend stand-in in-process, with one signed-in user whose session cookie the app sends. */
public class SignedInServer extends ExternalResource {

    /**
     * Started on a free port in before(), which also points the app's base URL at it.
     */
    public final Server server = new Server();
    /**
     * Set in before(); its id is the one stored as the app's user id.
     */
    public State.User user;

    @Override
    protected void before() throws Exception {
        BaseUrlInterceptor.getInstance().setBaseUrl("http://localhost:" + server.start(0));
        synchronized (server.state) {
            // A new user with the next id, and the session key "signed-in" mapped to it.
            user = new State.User();
            user.id = server.state.nextId();
            server.state.users.put(user.id, user);
            server.state.sessions.put("signed-in", user.id);
        }
        MelneviaApplication app = MelneviaApplication.getInstance();
        // The cookie value matches the session key above, so the server sees the app as this user.
        AppPrefs.putStringSet2(app, "PREF_COOKIES", Collections.singleton("melnevia_session=signed-in"));
        AppPrefs.putLong2(app, AppPrefs.KEY_USER_ID, user.id);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Gives ProfileManager (normally wired by the DI graph) a fresh store holding this user as the current one. */
    public void cacheCurrentUser(PhrendUser cached) throws Exception {
        // Deleting the default Realm first means the store starts empty on every call; the app's
        // Realm field and the ProfileManager singleton are then replaced by reflection so the next
        // getInstance builds a manager over this store.
        RealmConfiguration configuration = new RealmConfiguration.Builder().build();
        Realm.deleteRealm(configuration);
        Realm.setDefaultConfiguration(configuration);
        set(MelneviaApplication.class, "realm", MelneviaApplication.getInstance(), Realm.getDefaultInstance());
        set(ProfileManager.class, "instance", null, null);
        // The cached user takes the server user's id so both sides agree on who is signed in.
        cached.setId(user.id);
        ProfileManager.getInstance().saveUserState(cached);
        // Lets main-looper work queued by the save finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets a private field by reflection; a null owner sets a static field.
     */
    private static void set(Class<?> type, String name, Object owner, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Runs the main looper until the condition holds (answers arrive on it from the IO threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about four seconds, then asserts so a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As await, with the main looper's clock moving, as endless animations and timed posts need. */
    public static void awaitMoving(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idleFor moves the looper clock by 20 ms each round, so delayed posts come due; plain
            // idle() runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
