/*
 * Event wrapper that passes a raw FCM data map along unchanged.
 */
package com.melnevia.fcm;

import java.util.Map;

public interface FcmEvent {

    class FcmMapEvent implements FcmEvent {

        private final Map<String, String> data;

        public FcmMapEvent(Map<String, String> data) {
            this.data = data;
        }

        public Map<String, String> getData() {
            return data;
        }
    }
}
