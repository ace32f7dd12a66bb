// Stand-in for the Intercom SDK's push client (not served here): tells Intercom's pushes apart by
// their "receiver" field and accepts them and the push token; no messenger service.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    /**
     * Shows nothing here, unlike Intercom's handlePush, which displays the message as a
     * notification.
     */
    public void handlePush(Application application, Map<String, String> data) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
