package com.melnevia.screens.calls.videocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnevia.call.model.VideoSession;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.network.client.gson.GsonProvider;
import com.opentok.android.Session;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The calling side of a video call, with the OpenTok stand-in playing the side that answered.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallManagerTest {

    private final VideoCallManager manager = VideoCallManager.getInstance();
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
        peer = new Session.Builder(RuntimeEnvironment.getApplication(), "k", "s1").build();
        peer.setSignalListener((session, type, data, from) -> signals.add(data));
        peer.connect("t2");
        idle();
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
        assertEquals(2, signals.size());
        JsonObject signed = new JsonParser().parse(signals.get(1)).getAsJsonObject();
        assertEquals(42, signed.get("id").getAsLong());
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("abc42".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%040x", new BigInteger(1, digest)), signed.get("signature").getAsString());
    }

    @Test
    public void rechargeEventsHoldAndResumeTheCallKeepingTheUsersMute() {
        ServiceController<VideoCallService> service = Robolectric.buildService(VideoCallService.class).create();
        manager.setAudioEnabled(false);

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
    public void serviceNotificationRestoresTheCallAndTheServiceStopsWithIt() {
        ServiceController<VideoCallService> service = Robolectric.buildService(VideoCallService.class).create()
                .startCommand(0, 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Intent restore = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoCallActivity.class.getName(), restore.getComponent().getClassName());
        assertTrue(restore.getBooleanExtra("EXTRA_SHOULD_RESTORE", false));

        EventBus.getDefault().post(new VideoChatEvent.StreamDestroyedEvent());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }
}
