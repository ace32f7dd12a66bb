/*
 * Robolectric tests of CallPresenterImpl against a local Server, with users, a session and
 * optionally a conversation written straight into the server's state. setUp creates the caller and
 * a public, accepted peer, maps the session id "me" to the caller, and sets that cookie on the
 * client. call() builds the peer from JSON and starts an audio call, then waits on the main looper
 * until a view callback has set outcome. Each test asserts that outcome as a string.
 */
package com.melnevia.screens.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.util.ServerUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;
import server.State;

/**
 * The checks before an audio call, against the backend stand-in: its eligibility answer, then the
 * caller's balance against one minute at the peer's rate (10 minutes a drink = $1.00 a minute).
 */
@RunWith(RobolectricTestRunner.class)
public class CallPresenterImplTest {

    /**
     * A new Server per test instance. startServer starts it and stopServer stops it around each
     * test.
     */
    private final Server server = new Server();
    private final Context context = RuntimeEnvironment.getApplication();
    private State.User me;
    private State.User peer;
    /**
     * Set by whichever view callback runs. The waiting loop in call() stops once it is non-null.
     */
    private String outcome;

    private final CallContract.CallView view = new CallContract.CallView() {
        @Override
        public void showHint(String hint) {
            outcome = "hint " + hint;
        }

        @Override
        public void proceedWithCall(CallContract.CallType callType) {
            outcome = "call " + callType;
        }

        @Override
        public void showErrorDialog(String dialogMessage, int actionResId) {
            outcome = "dialog " + dialogMessage + " / " + context.getString(actionResId);
        }

        @Override
        public void showCallRequirement(String hint, boolean completeProfileNeeded) {
            outcome = "requirement " + hint + " / " + completeProfileNeeded;
        }

        @Override
        public void setLoadingDialogVisible(boolean visible) {
        }

        @Override
        public void refresh() {
            outcome = "refresh";
        }
    };

    /**
     * Writes the user straight into the server's map with the state's next id. It is called only
     * from setUp, which holds the state's lock.
     */
    private State.User user(String status, String visibility, long cents) {
        State.User user = new State.User();
        user.id = server.state.nextId();
        user.name = "User" + user.id;
        user.status = status;
        user.visibility = visibility;
        user.cents = cents;
        user.lastSeen = System.currentTimeMillis();
        server.state.users.put(user.id, user);
        return user;
    }

    /**
     * The peer is always profile_accepted and public with no balance. Only the caller's status,
     * visibility and balance vary between tests.
     */
    private void setUp(String myStatus, String myVisibility, long myCents, boolean talked) {
        synchronized (server.state) {
            me = user(myStatus, myVisibility, myCents);
            peer = user("profile_accepted", "public", 0);
            // The session "me" is the caller, and the cookie set below makes the client send it.
            server.state.sessions.put("me", me.id);
            // With talked, the pair gets a phrend with a side for each user and one message from
            // the caller, which is what the chat-first check looks for.
            if (talked) {
                State.Phrend phrend = new State.Phrend();
                phrend.id = server.state.nextId();
                phrend.a = me.id;
                phrend.b = peer.id;
                phrend.initiator = me.id;
                phrend.sides.put(me.id, new State.Side());
                phrend.sides.put(peer.id, new State.Side());
                server.state.phrends.put(phrend.id, phrend);
                State.Message message = new State.Message();
                message.id = server.state.nextId();
                message.phrendId = phrend.id;
                message.from = me.id;
                message.to = peer.id;
                server.state.messages.put(message.id, message);
            }
        }
        ProfileManager.getInstance().setSessionCookie("me");
    }

    private String call() throws InterruptedException {
        // The peer is parsed with the app's own Gson, so phone_minutes_per_drink arrives as the
        // string "10", as the presenter reads it.
        PhrendUser phrend = GsonProvider.getGson().fromJson("{\"id\":" + peer.id + ",\"name\":\"Bea\","
                + "\"phone_minutes_per_drink\":\"10\"}", PhrendUser.class);
        new CallPresenterImpl(view).startCall(phrend, CallContract.CallType.AUDIO_CALL);
        // Waits at most 100 × 50 ms = 5 s, idling the main looper each time so results posted
        // there set outcome.
        for (int i = 0; i < 100 && outcome == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Before
    public void startServer() throws Exception {
        // Unlike the URLs in the other tests, this one ends with a slash.
        String url = "http://localhost:" + server.start(0) + "/";
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void noMessageYetAsksToChatFirst() throws Exception {
        // With no message between the pair, the caller gets the call_chat_first hint, whatever the
        // balance.
        setUp("profile_accepted", "public", 500, false);

        assertEquals("hint " + context.getString(R.string.call_chat_first, context.getString(R.string.call_type_audio)),
                call());
    }

    @Test
    public void aMinuteOfBalanceGoesAhead() throws Exception {
        // 100 cents is exactly one minute at $1.00 a minute, so the call goes ahead.
        setUp("profile_accepted", "public", 100, true);

        assertEquals("call AUDIO_CALL", call());
    }

    @Test
    public void lessThanAMinuteWithoutACardOffersToClaimDrinks() throws Exception {
        // 99 cents is one cent short of a minute. The caller, having no card, gets the dialog
        // naming the peer with the claim-money action.
        setUp("profile_accepted", "public", 99, true);

        assertEquals("dialog " + context.getString(R.string.lack_of_money_phone_call_no_cc_dialog_text, "Bea")
                + " / " + context.getString(R.string.dialog_claim_money), call());
    }

    @Test
    public void privateCallerWithCompletedProfileIsToldToGoPublic() throws Exception {
        // A private caller with a completed profile gets the requirement hint with
        // completeProfileNeeded false, ahead of the chat-first check that would otherwise apply.
        setUp("profile_completed", "private", 500, false);

        assertEquals("requirement " + context.getString(R.string.call_private_profile_before_call,
                context.getString(R.string.calls_type_audio)) + " / false", call());
    }
}
