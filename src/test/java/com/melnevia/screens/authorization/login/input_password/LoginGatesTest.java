/*
 * Tests the password step's presenter against a local Server seeded by Main.seed, with a stub view
 * that logs each navigation or error as a word. Rx io and main schedulers are replaced by
 * trampoline, so checkPassword's request and its callbacks run inline on the test thread, and
 * login() can return right after. The gates test changes one server user step by step, so each
 * login reports the first sign-up step still missing: personal info, then phone, then gif, then
 * main.
 */
package com.melnevia.screens.authorization.login.input_password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melnevia.data.ProfileManager;
import com.melnevia.model.ChannelConfig;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.ServerUrls;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Main;
import server.Server;
import server.State;

/** Logging in with a password: a wrong one stays on the field; a right one passes the sign-up gates. */
@RunWith(RobolectricTestRunner.class)
public class LoginGatesTest {

    /**
     * Filled in call order by the view below. login() joins it with commas, so an extra call would
     * show up in the asserted text.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoginInputPasswordContract.InputPasswordView view =
            new LoginInputPasswordContract.InputPasswordView() {
        @Override public void popBackStackIfVisible() { }
        @Override public void navigateToSignUpPersonalInfo() { calls.add("personal info"); }
        @Override public void navigateToSignUpGifEmpty() { calls.add("gif"); }
        @Override public void navigateToSignUpPhone() { calls.add("phone"); }
        @Override public void openForgotPassword() { }
        @Override public void navigateToMain() { calls.add("main"); }
        @Override public void showError(ApiError error) { calls.add("error"); }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { calls.add("refresh"); }
        @Override public void onChannelConfig(ChannelConfig channelConfig) { }
    };
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so no waiting loop is
        // needed in login().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new Server();
        // The port returned by start is appended to the URL that both client settings below
        // receive.
        String url = "http://localhost:" + server.start(0);
        // Seeding holds the state's lock, as every read and write of the state in these tests
        // does.
        synchronized (server.state) {
            Main.seed(server.state);
        }
        // ServerUrls and BaseUrlInterceptor are both pointed at this server, so every request the
        // presenter makes goes here.
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        // The address the presenter logs in with, alongside the password passed to checkPassword.
        ProfileManager.getInstance().setUserEmail("demo1@example.com");
    }

    @After
    public void tearDown() {
        // Resetting the plugins restores the normal schedulers for any tests that run later in the
        // same process.
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String login(String password) {
        // Cleared first, so the result holds only this login's calls.
        calls.clear();
        Context context = RuntimeEnvironment.getApplication();
        new InputPasswordPresenterImpl(view).checkPassword(context, password);
        // Flushes anything still posted to the main looper before the calls are read.
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", calls);
    }

    @Test
    public void wrongPasswordIsShownOnTheField() {
        // A wrong password reports only the error: no navigation and no refresh.
        assertEquals("error", login("wrong-pass"));
    }

    @Test
    public void rightPasswordGoesToTheFirstMissingStepThenMain() {
        State.User user;
        synchronized (server.state) {
            // The first user in the server's map is the one whose fields are changed and then
            // restored below.
            user = server.state.users.values().iterator().next();
        }
        // Kept so the personal-info gate can be closed again later.
        java.time.LocalDate birth = user.birth;
        List<String> ethnicities = user.ethnicities;

        synchronized (server.state) {
            // With birth and ethnicities gone, every phone unverified and no frames, all gates are
            // open. Personal info is reported, as the first of them.
            user.birth = null;
            user.ethnicities = new ArrayList<>();
            server.state.phones.values().forEach(phone -> phone.verifiedAt = null);
            user.frames.clear();
        }
        assertEquals("personal info", login("demo-pass"));

        synchronized (server.state) {
            // Restoring personal info moves the first gate to the phone step.
            user.birth = birth;
            user.ethnicities = ethnicities;
        }
        assertEquals("phone", login("demo-pass"));

        synchronized (server.state) {
            // Marking every phone verified leaves the GIF as the missing step.
            server.state.phones.values().forEach(phone -> phone.verifiedAt = System.currentTimeMillis());
        }
        assertEquals("gif", login("demo-pass"));

        synchronized (server.state) {
            // A skipped photo counts as done, so login goes to main.
            user.photoSkipped = true;
        }
        assertEquals("main", login("demo-pass"));
    }
}
