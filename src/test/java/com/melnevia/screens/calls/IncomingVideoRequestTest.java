/*
 * Checks the incoming video call screen against a local Server. Setup seeds a requested call, the
 * two users on it, a phrend linking them and a "receiver" session. It then launches
 * IncomingVideoRequestActivity with a push bundle that names the call and the phrend. Each test
 * clicks a button and polls, through await, for the server's call status, the activity finishing
 * or the next activity it starts. Server state is written by server threads, so every read and
 * write of it holds the lock on server.state.
 */
package com.melnevia.screens.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.fcm.FcmBundles;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.screens.calls.videocalls.VideoCallActivity;
import com.melnevia.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;
import server.State;

/**
 * The ringing screen of an incoming video call, answered or declined against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingVideoRequestTest {

    private final Server server = new Server();
    private State.Call call;
    private long phrendId;
    private IncomingVideoRequestActivity activity;

    @Before
    public void ring() throws Exception {
        // The value start(0) returns becomes the port in the URL, so each test talks to its own
        // freshly started server.
        String url = "http://localhost:" + server.start(0) + "/";
        // The same base URL goes to both ServerUrls and the interceptor, so the two never point at
        // different hosts.
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        // Holding the state lock while seeding keeps the server from answering a request against
        // half-built records.
        synchronized (server.state) {
            call = new State.Call();
            // All ids come from the one nextId counter, so the call, both users and the phrend
            // never share an id.
            call.id = server.state.nextId();
            call.caller = server.state.nextId();
            call.receiver = server.state.nextId();
            call.status = "requested";
            // Each party gets a user record whose name and slug derive from its id, e.g. id 3
            // gives "User3" and "user3".
            for (long id : new long[]{call.caller, call.receiver}) {
                State.User user = new State.User();
                user.id = id;
                user.name = "User" + id;
                user.slug = "user" + id;
                server.state.users.put(id, user);
            }
            server.state.calls.put(call.id, call);
            State.Phrend phrend = new State.Phrend();
            phrend.id = server.state.nextId();
            phrend.a = call.caller;
            phrend.b = call.receiver;
            // The phrend keeps one Side per party, keyed by that party's user id.
            phrend.sides.put(call.caller, new State.Side());
            phrend.sides.put(call.receiver, new State.Side());
            server.state.phrends.put(phrend.id, phrend);
            phrendId = phrend.id;
            // The session token "receiver" maps to the receiver's id; setting the same token as
            // the cookie below makes the app's requests act as the receiver.
            server.state.sessions.put("receiver", call.receiver);
        }
        ProfileManager.getInstance().setSessionCookie("receiver");
        // The push data names the call by id and the phrend by phrend_id, both as strings, as the
        // activity reads them from the FCM bundle.
        Map<String, String> push = new HashMap<>();
        push.put("type", "session");
        push.put("id", String.valueOf(call.id));
        push.put("phrend_id", String.valueOf(phrendId));
        push.put("session_caller_name", "Ann");
        // Robolectric is told that binding PubNubService yields the binder of a really created
        // service instance, so the activity's bind gets a live binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PubNubService.class),
                Robolectric.buildService(PubNubService.class).create().get().onBind(null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomingVideoRequestActivity.class)
                .putExtra("EXTRA_FCM_MESSAGE", FcmBundles.fromMap(push));
        // setup() runs the activity through create, start and resume before any test clicks.
        activity = Robolectric.buildActivity(IncomingVideoRequestActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        // Stopping the server after every test lets the next setup start a new one with empty
        // state.
        server.stop();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps (about 5 s). Each round idles the main looper, so
     * callbacks posted by finished network calls run. The final assert fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void declineTellsTheServerAndCloses() throws Exception {
        activity.findViewById(R.id.incoming_call_decline).performClick();

        await(() -> {
            // The server thread writes call.status, so it is read under the same lock.
            synchronized (server.state) {
                return "declined".equals(call.status);
            }
        });
        await(activity::isFinishing);
    }

    @Test
    public void acceptWithCameraAndMicOpensTheCallForThisSession() throws Exception {
        activity.findViewById(R.id.incoming_call_accept).performClick();
        // Feeds the permission result directly with request code 22 and both camera and microphone
        // granted, as if the user allowed the prompt raised by accept.
        activity.onRequestPermissionsResult(22, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        // The started call screen receives the call id as session_id; the default 0 makes a
        // missing extra fail the check.
        assertEquals(call.id, next.getLongExtra("session_id", 0));
        synchronized (server.state) {
            // On this path accepting does not change the server's status; it stays "requested".
            assertEquals("requested", call.status);
        }
    }
}
