/*
 * Exercises SingleChatPresenter2 with the app's real MessagingRepository against a local Server,
 * so sends go over HTTP and change the server's state. setUp seeds the server, opens a session for
 * the seeker and stores the matching cookie. It also resets Realm and the ProfileManager singleton
 * and loads the profile before the presenter is created. The presenter then selects the speaker's
 * chat and starts. Tests set the seeker's cents to reach the charged, no-funds and resend paths,
 * and read the outcome through the fake view.
 */
package com.melnevia.screens.chat.single_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.melnevia.MelneviaApplication;
import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.PubNubEvent;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.screens.chat.single_chat.items.ChatItem;
import com.melnevia.util.AppPrefs;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Main;
import server.Server;
import server.State;

/** Sending a text against the backend stand-in: volley billing, the no-funds answer and the balance event. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatPresenter2Test {

    /**
     * Each test gets its own server instance, which tearDown stops.
     */
    private final Server server = new Server();
    private final FakeView view = new FakeView();
    private State.User seeker;
    private State.User speaker;
    private SingleChatPresenter2 presenter;

    /**
     * Writes a private field by reflection; with a null target it sets a static field, as done for
     * ProfileManager's instance.
     */
    private static void setStatic(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // start(0) returns the port the server bound, and the interceptor sends every request to
        // that local address.
        BaseUrlInterceptor.getInstance().setBaseUrl("http://localhost:" + server.start(0));
        // Every read and write of server.state in these tests holds its lock.
        synchronized (server.state) {
            Main.seed(server.state);
            seeker = server.state.users.values().stream().filter(u -> "Eric".equals(u.name)).findFirst().get();
            // 5000 cents covers the first charged send, and the first test expects 100 of them to
            // be taken.
            seeker.cents = 5000;
            speaker = server.state.users.values().stream().filter(u -> "Anna".equals(u.name)).findFirst().get();
            // The session key maps to the seeker's id and is sent back as the session cookie set
            // just below, so requests are made as the seeker.
            server.state.sessions.put("seeker", seeker.id);
        }
        AppPrefs.putStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES", Collections.singleton("melnevia_session=seeker"));
        RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(18).build();
        Realm.deleteRealm(configuration);
        Realm.setDefaultConfiguration(configuration);
        // Points the application's realm field at the fresh default instance so app code works on
        // the emptied database.
        setStatic(MelneviaApplication.class, MelneviaApplication.getInstance(), "realm", Realm.getDefaultInstance());
        // Clearing the singleton makes getInstance build a new manager, so no user from an earlier
        // test is kept.
        setStatic(ProfileManager.class, null, "instance", null);
        // Waits for the signed-in profile, so the current user exists before the presenter is
        // created.
        ProfileManager.getInstance().fetchUserFromRemote().blockingGet();
        shadowOf(Looper.getMainLooper()).idle();

        presenter = new SingleChatPresenter2(view, MessagingRepository.getInstance());
        presenter.onMessageSelected(speaker.id);
        presenter.onStart();
    }

    @After
    public void tearDown() {
        presenter.onStop();
        server.stop();
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper after sendText so results delivered on it reach the fake view before
     * the assertions run.
     */
    private void send(String text) {
        presenter.sendText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstMessageOfAVolleyIsChargedAndReplacesTheLocalCopy() {
        assertTrue(presenter.canSend());
        send("Hello Anna");

        Message2 sent = view.updated;
        assertEquals("Hello Anna", sent.getContent());
        // The server debits 1.0 for the first message of a volley and names that message as
        // chargeable. The view receives the server's copy in place of the local one.
        assertEquals("1.0", sent.getVolley().getInitiatorDebited());
        assertEquals(sent.getId(), (long) sent.getVolley().getChargeableMessageId());
        synchronized (server.state) {
            // 5000 - 100 = 4900 cents.
            assertEquals(4900, seeker.cents);
        }
    }

    @Test
    public void withoutDrinksTheRefillLinkGoesToTheInputAndTheMessageWaitsToBeResent() {
        synchronized (server.state) {
            // With zero cents the server refuses the send.
            seeker.cents = 0;
        }
        send("Hello Anna");

        // The refill link lands in the input field, not in a dialog. The local copy is marked
        // failed and is no longer loading.
        assertTrue(view.input.contains("refill=1"));
        assertNull(view.dialog);
        assertTrue(view.updated.isFailed());
        assertFalse(view.updated.isLoading());
    }

    @Test
    public void aFailedMessageSentAgainIsReplacedByTheServersCopy() {
        synchronized (server.state) {
            seeker.cents = 0;
        }
        send("Hello Anna");
        Message2 failed = view.updated;
        synchronized (server.state) {
            // Restoring 500 cents lets the resend be charged.
            seeker.cents = 500;
        }

        // Selecting the failed message sends it again, and its replacement is the server's charged
        // copy.
        presenter.onChatSelected(failed);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(view.updated.isFailed());
        assertEquals("1.0", view.updated.getVolley().getInitiatorDebited());
    }

    @Test
    public void aBalanceEventUpdatesTheCurrentUsersDrinks() {
        // No looper idle follows the post, so the user's sips must already be updated when post
        // returns.
        EventBus.getDefault().post(new Gson().fromJson("{\"available_sips\":7,\"available_balance\":\"7.0\"}",
                PubNubEvent.BalanceEvent.class));
        assertEquals(7, presenter.getUser().getAvailableSips());
    }

    private static class FakeView implements SingleChatContract.View2 {
        Message2 updated;
        String input;
        String dialog;

        @Override public void updateChat(Message2 old, Message2 news) { updated = news; }
        @Override public void setInputText(String input) { this.input = input; }
        @Override public void showDialog(String link) { dialog = link; }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void showMessages(List<ChatItem> items, long lastMessageId) { }
        @Override public void showMessage(ChatItem item) { }
        @Override public void showChatDetails(Message2 chat, LoadResult loadResult) { }
        @Override public void showTitle(String title) { }
        @Override public void clearInput() { }
        @Override public void setSendEnabled(boolean enabled) { }
        @Override public void appendMessages(List<ChatItem> news) { }
        @Override public void scrollToEnd() { }
        @Override public void showErrorDialog(String error) { }
        @Override public void showErrorResource(int errorId) { }
        @Override public void addMessage(ChatItem item) { }
        @Override public void startActivityForResult(Intent intent, int requestCode) { }
        @Override public void reset() { }
        @Override public void setActive(boolean isActive) { }
        @Override public void refresh() { }
    }
}
