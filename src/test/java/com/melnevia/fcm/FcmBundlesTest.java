/*
 * Checks how pushes are turned into a message object, from the push service's all-string data map
 * and from notification extras that carry typed values. The type string decides whether the
 * message counts as a session, a message or neither, and the other fields are read into typed
 * getters.
 */
package com.melnevia.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.melnevia.fcm.message.FcmMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcmBundlesTest {

    @Test
    public void sessionPushIsParsedFromItsStringValues() {
        // Push data holds only strings, so ids and the blur flag must be parsed: "42" becomes 42
        // and "true" becomes true.
        Map<String, String> data = new HashMap<>();
        data.put("type", "session");
        data.put("id", "42");
        data.put("phrend_user_id", "7");
        data.put("session_caller_name", "Ann");
        data.put("is_profile_photo_blur", "true");

        FcmMessage message = FcmBundles.fromMap(data);

        assertTrue(message.isSession());
        assertFalse(message.isMessage());
        assertEquals(42, message.getId());
        assertEquals(7, message.getPhrendUserId());
        assertEquals("Ann", message.getCallerName());
        assertTrue(message.isProfilePhotoBlur());
    }

    @Test
    public void unknownTypeIsNeitherMessageNorSession() {
        Map<String, String> data = new HashMap<>();
        // A type that is neither "message" nor "session" leaves both flags false instead of
        // failing.
        data.put("type", "promo");

        FcmMessage message = FcmBundles.fromMap(data);

        assertFalse(message.isMessage());
        assertFalse(message.isSession());
    }

    @Test
    public void notificationExtrasOfAnyTypeAreRead() {
        // Notification extras carry longs, not strings; the id and "google.sent_time" are read
        // from them as they are.
        Bundle extras = new Bundle();
        extras.putString("type", "message");
        extras.putLong("phrend_id", 5L);
        extras.putLong("google.sent_time", 1000L);

        FcmMessage message = FcmBundles.fromBundle(extras);

        assertTrue(message.isMessage());
        assertEquals(5, message.getPhrendId());
        assertEquals(1000L, message.getSentTime());
    }
}
