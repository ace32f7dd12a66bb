/*
 * Drives ConferenceSessionManager's timers by moving the main looper's virtual clock. The server
 * holds a started call and a conference authorized for one hour, while the manager is given a
 * conference authorized for only 60 seconds. Steps of 19 s, 1 s, 39 s and 1 s show that no
 * heartbeat reaches the server before 20 s, and that one does at 20 s. They also show that the
 * call stays "started" until the 60 s mark, when it turns to "recharging".
 */
package com.melnevia.screens.calls.videocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnevia.MelneviaApplication;
import com.melnevia.call.model.VideoSession;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.AppPrefs;
import com.melnevia.video.response.Conference;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import server.State;

/**
 * The receiving side's conference timers against the backend stand-in: heartbeat, renewal and the
 * recharge once the authorized time runs out (the payer has no funds left, so renewal fails).
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceSessionManagerTest {

    private final Server server = new Server();
    private State.Call call;
    private State.Conference conference;

    private State.User user() {
        State.User user = new State.User();
        user.id = server.state.nextId();
        server.state.users.put(user.id, user);
        return user;
    }

    @Before
    public void startServer() throws Exception {
        // The URL is built from the port that start(0) returns.
        BaseUrlInterceptor.getInstance().setBaseUrl("http://localhost:" + server.start(0));
        synchronized (server.state) {
            call = new State.Call();
            call.id = server.state.nextId();
            call.caller = user().id;
            call.receiver = user().id;
            call.status = "started";
            // lastBeat starts at 0, so any heartbeat the server records shows up as a value above
            // 0.
            call.lastBeat = 0;
            server.state.calls.put(call.id, call);
            server.state.sessions.put("receiver", call.receiver);
            conference = new State.Conference();
            conference.id = server.state.nextId();
            conference.sessionId = call.id;
            conference.status = "started";
            // The server-side conference costs 100 cents a minute and is authorized for 3,600,000
            // ms, one hour past its start.
            conference.centsPerMinute = 100;
            conference.startedAt = System.currentTimeMillis();
            conference.authorizedUntil = conference.startedAt + 3_600_000;
            server.state.conferences.put(conference.id, conference);
        }
        // Stores the session cookie naming the "receiver" session mapped above, so the manager's
        // requests act as the receiver.
        AppPrefs.putStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES",
                Collections.singleton("melnevia_session=receiver"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Unlike the other tests' await, this one never idles the looper. Only requests already in
     * flight can change the outcome. The condition is checked under the state lock, up to 100
     * times 50 ms apart.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (server.state) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        synchronized (server.state) {
            assertTrue(condition.getAsBoolean());
        }
    }

    /**
     * Moves the main looper's clock by the given seconds and runs every task falling due in that
     * span, so timers fire with no real waiting.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void heartbeatEveryTwentySecondsThenRechargeWhenAuthorizationRunsOut() throws Exception {
        VideoSession session = GsonProvider.getGson().fromJson("{\"id\":" + call.id + ",\"status\":\"started\","
                + "\"token_for_caller\":{\"tokbox_token_id\":\"a\"},\"token_for_receiver\":{\"tokbox_token_id\":\"b\"}}",
                VideoSession.class);
        // The manager receives conference authorized_seconds of 60, the started session and an
        // error handler that prints the stack trace.
        ConferenceSessionManager manager = new ConferenceSessionManager(GsonProvider.getGson().fromJson(
                "{\"id\":" + conference.id + ",\"authorized_seconds\":60}", Conference.class),
                session, Throwable::printStackTrace, null);

        manager.startRefresh();
        // At 19 s no heartbeat is due; the 200 ms sleep gives any wrongly sent request time to
        // reach the server before lastBeat is checked.
        advance(19);
        Thread.sleep(200);
        synchronized (server.state) {
            assertEquals(0, call.lastBeat);
        }
        // One more second reaches 20 s, when the first heartbeat must arrive.
        advance(1);
        await(() -> call.lastBeat > 0);

        // 20 + 39 = 59 s, one short of the 60 authorized seconds, so the call must still be
        // "started".
        advance(39);
        Thread.sleep(200);
        synchronized (server.state) {
            assertEquals("started", call.status);
        }
        // At 60 s the authorized time is up and the server must see the call turned to
        // "recharging".
        advance(1);
        await(() -> "recharging".equals(call.status));
        // Cancels the timers so they stop sending once the server is gone.
        manager.stopRefresh();
    }
}
