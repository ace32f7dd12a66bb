/*
 * Feeds pushes to the app's messaging service in the same shape the push service delivers them,
 * then checks what it stores, posts on the event bus and starts. An in-process server holds the
 * calls, users and sessions the service fetches while handling a session push; answers arrive on
 * background threads and reach the main looper, so session tests poll and idle it. Each test
 * registers on the default bus, points the app at the local server and empties the missed-call
 * store before running.
 */
package com.melnevia.fcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.melnevia.AppHost;
import com.melnevia.MelneviaApplication;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.Event;
import com.melnevia.event.PresenceEvent;
import com.melnevia.fcm.FcmEvent;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.calls.IncomingVideoRequestActivity;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.storage2.RealmPhrendStore;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.ServerUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Main;
import server.Server;
import server.State;

/**
 * Pushes handed to the app's messaging service as the push service delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /**
     * Built without create(), so the service's own setup does not run; its store is injected by
     * hand in register().
     */
    private final FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).get();
    private final List<Object> posted = new ArrayList<>();
    private final Server server = new Server();
    /**
     * Backed by the application's Realm, which is shared across tests, so register() empties it.
     */
    private final MissedCallStore store = new RealmPhrendStore(MelneviaApplication.getInstance().getRealm());

    /**
     * Subscribes to Object, so every event posted on the default bus is recorded in order.
     */
    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void register() throws Exception {
        EventBus.getDefault().register(this);
        // Port 0 lets the server pick a free port; start returns the port used in the URL.
        String url = "http://localhost:" + server.start(0) + "/";
        // Both the URL setting and the interceptor must point at the local server, or the
        // service's calls go elsewhere.
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        FcmServiceMembersInjector.injectRepository(service, store);
        store.clearMissedCalls();
    }

    @After
    public void unregister() {
        // The default bus outlives the test, so the subscriber has to leave it here.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * Creates a call with the given status plus its caller and receiver users, under the state
     * lock because the server's threads read it. The "receiver" session cookie maps to the
     * receiver, and the app is set to send it, so the service fetches the call as the receiver.
     */
    private State.Call callInState(String status) {
        synchronized (server.state) {
            State.Call call = new State.Call();
            call.id = server.state.nextId();
            call.caller = server.state.nextId();
            call.receiver = server.state.nextId();
            call.status = status;
            for (long id : new long[]{call.caller, call.receiver}) {
                State.User user = new State.User();
                user.id = id;
                server.state.users.put(id, user);
            }
            server.state.calls.put(call.id, call);
            server.state.sessions.put("receiver", call.receiver);
            ProfileManager.getInstance().setSessionCookie("receiver");
            return call;
        }
    }

    /**
     * Builds session push data as strings, as the push service sends them, then polls up to 100
     * times every 50 ms, about five seconds, idling the main looper until the condition holds. It
     * asserts nothing; a push that is never handled shows up in the caller's assertions.
     */
    private void sessionPush(State.Call call, BooleanSupplier handled) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("type", "session");
        extras.putString("id", String.valueOf(call.id));
        extras.putString("session_caller_name", "Ann");
        extras.putString("google.sent_time", "1000");
        service.onMessageReceived(new RemoteMessage(extras));
        for (int i = 0; i < 100 && !handled.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A message push carrying one extra key and value.
     */
    private void push(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString("type", "message");
        extras.putString(key, value);
        service.onMessageReceived(new RemoteMessage(extras));
    }

    @Test
    public void changedUnreadCountIsStoredAndPosted() {
        // Stored count starts at 2, so the first push of 4 is a change and the second is not.
        AppPrefs.putInt2(service, "PREF_NEW_MESSAGES_COUNT", 2);

        push("unread_messages", "4");
        push("unread_messages", "4");

        // Only the change from 2 to 4 posts an UnreadCountEvent, so exactly one is seen; the raw
        // data event is posted first.
        assertEquals(4, AppPrefs.getInt2(service, "PREF_NEW_MESSAGES_COUNT"));
        List<Integer> counts = new ArrayList<>();
        for (Object event : posted) {
            if (event instanceof PresenceEvent.UnreadCountEvent) {
                counts.add(((PresenceEvent.UnreadCountEvent) event).getUnreadCount());
            }
        }
        assertEquals(List.of(4), counts);
        assertEquals("4", ((FcmEvent.FcmMapEvent) posted.get(0)).getData().get("unread_messages"));
    }

    @Test
    public void intercomPushSkipsTheAppsHandling() {
        // A push whose receiver is "intercom_sdk" posts nothing at all.
        push("receiver", "intercom_sdk");

        assertTrue(posted.isEmpty());
    }

    @Test
    public void missedSessionIsStoredAsAMissedCall() throws Exception {
        // The id, the caller name and the sent time of 1000 from the push are expected on the
        // stored missed call.
        State.Call call = callInState("missed");

        sessionPush(call, () -> !store.getMissedCalls().isEmpty());

        MissedCall missed = store.getMissedCalls().get(0);
        assertEquals(call.id, missed.getId());
        assertEquals("Ann", missed.getUserName());
        assertEquals(1000, missed.getCallTimeInMillis());
        // The test expects the last event posted while handling this push to be a LoggedOutEvent.
        assertTrue(posted.get(posted.size() - 1) instanceof Event.LoggedOutEvent);
    }

    @Test
    public void ringingSessionOpensTheIncomingCall() throws Exception {
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes the intent it returns, so the condition keeps it in the
        // list for the assertions below.
        sessionPush(callInState("requested"), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return !started.isEmpty();
        });

        Intent incoming = started.get(0);
        assertEquals(IncomingVideoRequestActivity.class.getName(), incoming.getComponent().getClassName());
        // A ringing call opens the incoming-call screen and is not stored as a missed call.
        assertTrue(store.getMissedCalls().isEmpty());
    }

    @Test
    public void aNewTokenRegistersTheDeviceAndAttributionOfTheSignedInMember() throws Exception {
        // Starts from a fresh app state so the sign-in below is the only one.
        AppHost.newProcess();
        State.User member;
        synchronized (server.state) {
            Main.seed(server.state);
            member = server.state.users.values().stream().filter(u -> "demo1@example.com".equals(u.email)).findFirst().get();
        }
        AppHost.signIn("demo1@example.com", "demo-pass");

        // A created service this time, so its own setup runs before the new token arrives.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("token-1");
        // Waits until the server has both the member's attribution id and the token mapped to that
        // member.
        SignedInServer.await(() -> {
            synchronized (server.state) {
                return member.afId != null && Long.valueOf(member.id).equals(server.state.devices.get("token-1"));
            }
        });
        // Resets app state again so the signed-in member does not leak into later tests.
        AppHost.newProcess();
    }
}
