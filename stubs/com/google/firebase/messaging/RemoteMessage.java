// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): a push read from the
// extras the push service delivers (data pairs plus "google."-prefixed metadata).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public long getSentTime() {
        Object sentTime = bundle.get("google.sent_time");
        if (sentTime instanceof Long) {
            return (Long) sentTime;
        }
        try {
            return sentTime instanceof String ? Long.parseLong((String) sentTime) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
