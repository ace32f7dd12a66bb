/*
 * Runs the calling side of a video call through the VideoCallManager singleton. A second OpenTok
 * Session with the same key and session id joins as the peer and logs the data of every signal it
 * receives. Setup starts a caller conference with secret "abc", and the peer broadcasts conference
 * 42. The tests check the signed reply, hold and resume on PubNub events, and one server
 * conference per start, pause and resume. They also check the service's foreground notification
 * and its self-stop. endCall hangs up and disconnects the peer after every test.
 */
package com.melnevia.screens.calls.videocalls;

import static com.melnevia.screens.SignedInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnevia.MelneviaApplication;
import com.melnevia.call.model.VideoSession;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.AppPrefs;
import com.opentok.android.Publisher;
import com.opentok.android.Session;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.Main;
import server.Server;
import server.State;

/**
 * The calling side of a video call, with the OpenTok stand-in playing the side that answered.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallManagerTest {

    /**
     * A singleton shared by every test; endCall's hangUp resets it.
     */
    private final VideoCallManager manager = VideoCallManager.getInstance();
    /**
     * Signal data in arrival order; index 0 holds the conference the peer broadcast in setup.
     */
    private final List<String> signals = new ArrayList<>();
    private Session peer;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startCall() {
        manager.setConference(GsonProvider.getGson().fromJson("{\"id\":1,\"status\":\"requested\","
                + "\"secret_for_caller\":\"abc\",\"api_key\":\"k\",\"tokbox_session_id\":\"s1\","
                + "\"token_for_caller\":{\"tokbox_token_id\":\"t1\"}}", VideoSession.class));
        manager.startCall();
        // The same api key "k" and session id "s1" as the conference, so both sides meet in one
        // session.
        peer = new Session.Builder(RuntimeEnvironment.getApplication(), "k", "s1").build();
        peer.setSignalListener((session, type, data, from) -> signals.add(data));
        peer.connect("t2");
        idle();
        // A null target broadcasts the conference, id 42 with 60 authorized seconds, to the
        // session.
        peer.sendSignal(null, "{\"id\":42,\"authorized_seconds\":60}");
        idle();
    }

    @After
    public void endCall() {
        manager.hangUp();
        peer.disconnect();
        idle();
    }

    @Test
    public void callerSignsTheSignalledConferenceOnce() throws Exception {
        // Two signals, the peer's own broadcast and one reply, mean the caller signed the
        // conference exactly once.
        assertEquals(2, signals.size());
        JsonObject signed = new JsonParser().parse(signals.get(1)).getAsJsonObject();
        assertEquals(42, signed.get("id").getAsLong());
        // The expected signature is the SHA-1 of the caller secret followed by the conference id,
        // "abc" + "42" = "abc42". It is written as 40 lowercase hex digits; the %040x format keeps
        // the leading zeros that BigInteger would drop.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("abc42".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, digest)), signed.get("signature").getAsString());
    }

    @Test
    public void rechargeEventsHoldAndResumeTheCallKeepingTheUsersMute() {
        // The service is created before the events are posted and destroyed at the end, so it
        // exists while they are handled.
        ServiceController<VideoCallService> service = Robolectric.buildService(VideoCallService.class).create();
        // Muting first shows that resume restores video but leaves the user's own mute in place.
        manager.setAudioEnabled(false);

        // A decline event puts the call on hold with both video and audio publishing off.
        EventBus.getDefault().post(new PubNubEvent.CallDeclinedEvent());
        assertTrue(manager.isOnHold());
        assertFalse(manager.getPublisher().getPublishVideo());
        assertFalse(manager.getPublisher().getPublishAudio());

        EventBus.getDefault().post(new PubNubEvent.CallAcceptedEvent());
        assertFalse(manager.isOnHold());
        assertTrue(manager.getPublisher().getPublishVideo());
        assertFalse(manager.getPublisher().getPublishAudio());
        service.destroy();
    }

    @Test
    public void theAnsweringSidesConferenceIsVideoAgainAfterAPauseAndResume() throws Exception {
        Server server = new Server();
        BaseUrlInterceptor.getInstance().setBaseUrl("http://localhost:" + server.start(0));
        State.Call call = new State.Call();
        synchronized (server.state) {
            // Main.seed fills in the users; picking indexes 4 and 0 needs at least five of them.
            Main.seed(server.state);
            List<Long> members = new ArrayList<>(server.state.users.keySet());
            call.id = server.state.nextId();
            call.caller = members.get(4);
            call.receiver = members.get(0);
            call.status = "started";
            server.state.calls.put(call.id, call);
            server.state.sessions.put("receiver", call.receiver);
        }
        AppPrefs.putStringSet2(MelneviaApplication.getInstance(), "PREF_COOKIES", Collections.singleton("melnevia_session=receiver"));
        // Ends the caller-side call from setup before the manager rejoins as receiver, with
        // token_for_receiver and no secret.
        manager.hangUp();
        manager.setConference(GsonProvider.getGson().fromJson("{\"id\":" + call.id + ",\"status\":\"started\",\"api_key\":\"k\","
                + "\"tokbox_session_id\":\"s1\",\"token_for_receiver\":{\"tokbox_token_id\":\"t3\"}}", VideoSession.class));
        manager.startCall();
        // The peer publishes a stream, which gives the answering side something to react to.
        peer.publish(new Publisher.Builder(RuntimeEnvironment.getApplication()).build());
        // Two signals came in during setup, so the third is the one this start produces.
        await(() -> signals.size() == 3);

        // Pause and then resume each add one signal, bringing the count to 4 and then 5.
        manager.pauseCall();
        await(() -> signals.size() == 4);
        manager.resumeCall();
        await(() -> signals.size() == 5);

        synchronized (server.state) {
            // The server holds three conferences, one per start, pause and resume, with type
            // values "0", "1", "0" in that order.
            assertEquals(List.of("0", "1", "0"), server.state.conferences.values().stream().map(c -> c.type).collect(Collectors.toList()));
        }
        server.stop();
    }

    @Test
    public void serviceNotificationRestoresTheCallAndTheServiceStopsWithIt() {
        // startCommand with flags 0 and start id 1 runs the service's start path, which posts the
        // foreground notification.
        ServiceController<VideoCallService> service = Robolectric.buildService(VideoCallService.class).create()
                .startCommand(0, 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The notification's content intent wraps the intent it would launch, read here through
        // the shadow.
        Intent restore = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoCallActivity.class.getName(), restore.getComponent().getClassName());
        assertTrue(restore.getBooleanExtra("EXTRA_SHOULD_RESTORE", false));

        // Once the stream is destroyed the service stops itself.
        EventBus.getDefault().post(new VideoChatEvent.StreamDestroyedEvent());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }
}
