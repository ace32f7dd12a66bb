/*
 * Passes the app's PubNub listener message results built the way PubNub delivers them and reads
 * the events it posts on the default bus. Each delivery wraps an action name and a raw JSON
 * payload in one envelope, then idles the main looper so posted events are recorded before the
 * assertions. Tests cover the fixed action-to-event mapping, payload fields carried into events,
 * and dropping availability changes for the listener's own user id.
 */
package com.melnevia.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.melnevia.event.PubNubEvent;
import com.pubnub.api.models.consumer.pubsub.BasePubSubResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Hands the app's PubNub callback what PubNub would deliver and reads what it posts on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeListenerTest {

    /**
     * The 5 is the user id whose availability changes the listener drops, as the last test shows.
     */
    private final RealtimeListener listener = new RealtimeListener(5);
    private final List<Object> posted = new ArrayList<>();

    /**
     * Subscribes to Object, so every event on the bus is recorded in order.
     */
    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus outlives the test, so the subscriber has to leave it.
        EventBus.getDefault().unregister(this);
    }

    private void deliver(String action, String payload) {
        // The payload is inserted as raw JSON, so callers pass an object literal, not a quoted
        // string.
        String json = "{\"action\":\"" + action + "\",\"payload\":" + payload + "}";
        // No PubNub instance is passed; the listener is given only the parsed message.
        listener.message(null, new PNMessageResult(BasePubSubResult.builder().build(), new JsonParser().parse(json)));
        // Runs any main-looper work so events the listener posts there are recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object last() {
        return posted.get(posted.size() - 1);
    }

    @Test
    public void callRequestAndRechargeActionsPostTheirCallEvents() {
        // Each assertion pins one action string to the event class the listener posts for it; the
        // classes are matched by the listener's table, not by name.
        deliver("phrends.video_chat_request_decline", "{}");
        assertTrue(last() instanceof PubNubEvent.ConferenceStartedEvent);
        deliver("phrends.video_chat_request_accept", "{}");
        assertTrue(last() instanceof PubNubEvent.ConferenceUpdatedEvent);
        deliver("phrends.video_chat_request_miss", "{}");
        assertTrue(last() instanceof PubNubEvent.ConferenceEndedEvent);
        deliver("video_chat.recharge_initiated_as_receiver", "{}");
        assertTrue(last() instanceof PubNubEvent.CallDeclinedEvent);
        deliver("video_chat.recharge_completed_as_caller", "{}");
        assertTrue(last() instanceof PubNubEvent.CallAcceptedEvent);
    }

    @Test
    public void payloadsArePostedAsTheirEvents() {
        // The payload's id is carried into the event, 9 here and 4 below.
        deliver("video_chat.session_completed", "{\"id\":9}");
        assertEquals(9, ((PubNubEvent.ConferenceIdEvent) last()).getId());
        deliver("video_chat.conference_ended", "{\"id\":4}");
        assertEquals(4, ((PubNubEvent.SessionDetailsEvent) last()).getId());
        // The balance stays the string "12.50" and available_sips becomes the int 3.
        deliver("users.balance_change", "{\"balance\":\"12.50\",\"available_sips\":3}");
        PubNubEvent.BalanceEvent balance = (PubNubEvent.BalanceEvent) last();
        assertEquals("12.50", balance.getBalance());
        assertEquals(3, balance.getAvailableSips());
    }

    @Test
    public void ownAvailabilityChangeIsDropped() {
        // Same id as the listener was built with, so nothing is posted.
        deliver("user:availability_change", "{\"user_id\":5,\"available_now\":true}");
        assertTrue(posted.isEmpty());
        // Another user's change is posted with that user's id.
        deliver("user:availability_change", "{\"user_id\":6,\"available_now\":true}");
        assertEquals(6, ((PubNubEvent.PhrendAvailabilityChanged) last()).getUserId());
    }
}
