/*
 * Launches FcmEmptyActivity with a push type and a phrend_user_id and checks where it sends them.
 * The result depends on the status of the conference held by the VideoCallManager singleton, set
 * through setCall. The activity must finish inside onCreate and start exactly one activity. That
 * is VideoCallActivity for a message during a started call, and MainActivity, with the extras, in
 * every other case tried.
 */
package com.melnevia.screens.calls.videocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melnevia.call.model.VideoSession;
import com.melnevia.fcm.FcmEmptyActivity;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.screens.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification tap router: where FcmEmptyActivity sends the push extras.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    /**
     * null clears the singleton's conference; any other status yields a minimal session with id 1
     * and that status.
     */
    private static void setCall(String status) {
        VideoCallManager.getInstance().setConference(status == null ? null
                : GsonProvider.getGson().fromJson("{\"id\":1,\"status\":\"" + status + "\"}", VideoSession.class));
    }

    private static Intent tap(String type) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FcmEmptyActivity.class)
                .putExtra("type", type)
                .putExtra("phrend_user_id", "7");
        // Only create() runs, because the routing and finish happen there.
        FcmEmptyActivity activity = Robolectric.buildActivity(FcmEmptyActivity.class, push).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The conference lives in a singleton, so clearing it keeps one test's call from leaking into
     * the next.
     */
    @After
    public void noCall() {
        setCall(null);
    }

    @Test
    public void messageDuringAVideoCallGoesToTheCall() {
        setCall("started");

        Intent next = tap("message");

        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        // The push reaches the call screen under the FCM_MESSAGE extra.
        assertTrue(next.hasExtra("FCM_MESSAGE"));
    }

    @Test
    public void anythingElseGoesToMainWithTheExtras() {
        setCall("started");
        // A started call alone is not enough: a "session" push still goes to MainActivity.
        assertEquals(MainActivity.class.getName(), tap("session").getComponent().getClassName());

        // A call that is only "requested" does not divert a message to the call screen.
        setCall("requested");
        Intent next = tap("message");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("phrend_user_id"));
    }
}
