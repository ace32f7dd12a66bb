/*
 * Starts outgoing video calls through VideoCallPresenter against a local Server. startCall seeds a
 * caller with a chosen balance and an unfunded receiver, and can make the receiver busy on another
 * started call. It then signs in as the caller and returns the label of the first view callback.
 * The last test goes through the UI: the start sheet's button opens VideoCallActivity, and its end
 * button plus the confirmation dialog complete the call on the server and finish the screen.
 */
package com.melnevia.screens.calls.videocalls;

import static com.melnevia.screens.SignedInServer.awaitMoving;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.screens.calls.videocalls.start.StartVideoFragment;

import com.melnevia.data.ProfileManager;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.ServerUrls;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import server.Server;
import server.State;

/**
 * Starting an outgoing video call against the backend stand-in: the new session's state, or the
 * refusal, decides what the caller sees.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallPresenterTest {

    private final Server server = new Server();
    private State.User receiver;
    private String outcome;

    /**
     * Each callback records its own label in outcome; showVideoCall records "refill".
     */
    private final VideoCallContract.VideoCallStateViewContract view = new VideoCallContract.VideoCallStateViewContract() {
        @Override
        public void onPublishing() {
            outcome = "publishing";
        }

        @Override
        public void onBusy() {
            outcome = "busy";
        }

        @Override
        public void showVideoCall() {
            outcome = "refill";
        }

        @Override
        public void showWaitingScreen() {
            outcome = "waiting";
        }

        @Override
        public void showErrorDialog(String errorMsg) {
            outcome = "error " + errorMsg;
        }

        @Override
        public void showVideoError(ApiError error) {
        }

        @Override
        public void showErrorResource(int errorStringId) {
        }

        @Override
        public void setActive(boolean isActive) {
        }

        @Override
        public void refresh() {
            outcome = "refresh";
        }
    };

    /**
     * Must be called under the state lock. It creates an accepted profile with the given balance
     * in cents, seen just now.
     */
    private State.User user(long cents) {
        State.User user = new State.User();
        user.id = server.state.nextId();
        user.name = "User" + user.id;
        user.status = "profile_accepted";
        user.cents = cents;
        user.lastSeen = System.currentTimeMillis();
        server.state.users.put(user.id, user);
        return user;
    }

    /**
     * outcome starts null in each new test instance, so the value returned is the first callback
     * the presenter made.
     */
    private String startCall(long callerCents, boolean receiverBusy) throws InterruptedException {
        synchronized (server.state) {
            State.User caller = user(callerCents);
            receiver = user(0);
            // The "caller" session maps to the caller's id; the cookie set below makes the
            // presenter's requests act as the caller.
            server.state.sessions.put("caller", caller.id);
            // A second started call with the receiver on its receiving end is what makes the
            // receiver busy.
            if (receiverBusy) {
                State.Call other = new State.Call();
                other.id = server.state.nextId();
                other.caller = user(0).id;
                other.receiver = receiver.id;
                other.status = "started";
                server.state.calls.put(other.id, other);
            }
        }
        ProfileManager.getInstance().setSessionCookie("caller");
        VideoCallPresenter presenter = new VideoCallPresenter(view);
        presenter.attach();
        // startCall runs only after the current user profile has loaded.
        await(() -> ProfileManager.getInstance().getCurrentUser() != null);
        presenter.startCall(receiver.id, true);
        await(() -> outcome != null);
        // Detached once the outcome is in, so no later callback overwrites it after the test reads
        // it.
        presenter.detach();
        return outcome;
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, idling the main looper each round so network
     * callbacks reach the view.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void startServer() throws Exception {
        String url = "http://localhost:" + server.start(0) + "/";
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
    }

    @After
    public void stopServer() {
        server.stop();
        // The VideoCallManager singleton's conference is cleared so the next test starts without a
        // call.
        VideoCallManager.getInstance().setConference(null);
    }

    @Test
    public void fundedCallIsPublishedAndAwaitsTheReceiver() throws Exception {
        assertEquals("publishing", startCall(1000, false));
        assertTrue(VideoCallManager.getInstance().isIncomingCall());
    }

    @Test
    public void callWithoutFundsOrCardShowsTheWaitingScreen() throws Exception {
        // A caller with 0 cents gets the waiting screen, not a published call.
        assertEquals("waiting", startCall(0, false));
    }

    @Test
    public void receiverOnAnotherCallIsBusy() throws Exception {
        assertEquals("busy", startCall(1000, true));
    }

    @Test
    public void theStartSheetOpensTheCallWhoseEndButtonCompletesItOnConfirmation() throws Exception {
        assertEquals("publishing", startCall(1000, false));
        // The bound service controllers are kept so they can be destroyed at the end.
        List<ServiceController<? extends Service>> services = AppHost.bindServices();
        PhrendUser peer = GsonProvider.getGson().fromJson("{\"id\":" + receiver.id + ",\"name\":\"Bea\","
                + "\"video_minutes_per_drink\":\"10\"}", PhrendUser.class);
        // Camera and microphone are granted up front, so starting the call raises no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppCompatActivity profile = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        profile.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StartVideoFragment.newInstance(peer, "UserProfileFragment")).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.start_video_start_btn).performClick();
        // peek leaves the started intent in place; getNextStartedActivity below takes it to build
        // the call screen.
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);

        // Pausing the choreographer stops frame callbacks from running on their own until it is
        // unpaused at the end.
        ShadowChoreographer.setPaused(true);
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        awaitMoving(() -> screen.findViewById(R.id.video_call_end_call_btn) != null);
        screen.findViewById(R.id.video_call_end_call_btn).performClick();
        Fragment call = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The confirmation dialog shows as the first child fragment of the call fragment in
        // fragment_container.
        awaitMoving(() -> !call.getChildFragmentManager().getFragments().isEmpty());
        ((DialogFragment) call.getChildFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.dialog_info_action_button).performClick();
        awaitMoving(() -> {
            synchronized (server.state) {
                // The call counts as ended only when a call to this receiver has status
                // "completed" on the server.
                return server.state.calls.values().stream().anyMatch(c -> c.receiver == receiver.id && "completed".equals(c.status));
            }
        });
        awaitMoving(screen::isFinishing);
        ShadowChoreographer.setPaused(false);
        services.forEach(ServiceController::destroy);
    }
}
