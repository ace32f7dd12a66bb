/*
 * Tests the phone step's presenter against a local seeded Server, with a stub view that logs the
 * calls the test cares about as strings. Rx io and main schedulers are set to trampoline, so each
 * presenter call finishes its request and callbacks before returning. setUp logs in with a token
 * and stores the session cookie, so the phone requests go out as that user. The test reads the
 * code from the SMS the server recorded, sends a wrong code first and the right one second, then
 * compares the whole call log.
 */
package com.melnevia.screens.authorization.signup.connect_phone;

import static org.junit.Assert.assertEquals;

import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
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

import server.Main;
import server.Server;

/** The phone step: the number gets a code by SMS; a wrong code is refused, the sent one enables Next. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * Only the calls the assertion depends on are logged. The others are empty.
     */
    private final ConnectPhoneContract.ConnectPhoneView view = new ConnectPhoneContract.ConnectPhoneView() {
        @Override public void navigateToGifExample() { }
        @Override public void popBackStackIfVisible() { }
        @Override public void showApiError(ApiError error) { calls.add("error: " + error.getMessage()); }
        @Override public void openLegalPrivacy() { }
        @Override public void resetPhoneInput() { }
        @Override public void resetCodeInput() { calls.add("reset code"); }
        @Override public void showInfoDialog(String title, String message, String buttonTitle) { calls.add("dialog"); }
        @Override public void setNextEnabled(boolean enabled) { calls.add("next " + enabled); }
        @Override public void hideResendButton() { }
        @Override public void showCodeInput() { calls.add("code input"); }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    };
    private Server server;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new Server();
        String url = "http://localhost:" + server.start(0);
        synchronized (server.state) {
            Main.seed(server.state);
        }
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        ProfileManager profiles = ProfileManager.getInstance();
        profiles.setUserEmail("demo1@example.com");
        // blockingGet waits for the login, and its session id becomes the cookie sent with the
        // phone requests.
        profiles.setSessionCookie(SessionManager.getInstance().loginWithToken("demo-pass").blockingGet().getSessionId());
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sentCodeVerifiesThePhone() {
        ConnectPhonePresenter presenter = new ConnectPhonePresenter(view);
        // Country code and number are sent apart. The server files the SMS under them joined,
        // "+15550009876".
        presenter.requestCode("+1", "5550009876");
        String sms;
        synchronized (server.state) {
            List<String> texts = server.state.sms.get("+15550009876");
            // Reads the latest text for that number, under the state's lock.
            sms = texts.get(texts.size() - 1);
        }
        // Keeps only the digits, so the code is every digit in the SMS text.
        String code = sms.replaceAll("\\D", "");

        // The wrong code is chosen to differ from the sent one: 1111 if the code happens to be
        // 0000, otherwise 0000.
        presenter.verifyCode(code.equals("0000") ? "1111" : "0000");
        presenter.verifyCode(code);

        // Request: next false, code input. Wrong code: next false, the server's "Invalid code",
        // reset code. Sent code: next false, next true, then the info dialog.
        assertEquals(List.of("next false", "code input", "next false", "error: Invalid code", "reset code",
                "next false", "next true", "dialog"), calls);
    }
}
