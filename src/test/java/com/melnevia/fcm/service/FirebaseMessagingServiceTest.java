package com.melnevia.fcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.melnevia.JvmHostApplication;
import com.melnevia.event.PresenceEvent;
import com.melnevia.fcm.FcmEvent;
import com.melnevia.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pushes handed to the app's messaging service as the push service delivers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JvmHostApplication.class)
public class FirebaseMessagingServiceTest {

    private final FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).get();
    private final List<Object> posted = new ArrayList<>();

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
        EventBus.getDefault().unregister(this);
    }

    private void push(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString("type", "message");
        extras.putString(key, value);
        service.onMessageReceived(new RemoteMessage(extras));
    }

    @Test
    public void changedUnreadCountIsStoredAndPosted() {
        AppPrefs.putInt2(service, "PREF_NEW_MESSAGES_COUNT", 2);

        push("unread_messages", "4");
        push("unread_messages", "4");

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
        push("receiver", "intercom_sdk");

        assertTrue(posted.isEmpty());
    }
}
