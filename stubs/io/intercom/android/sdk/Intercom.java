// Stand-in for the Intercom SDK (not served here): accepts initialization; no messenger service.
package io.intercom.android.sdk;

import android.app.Application;

public class Intercom {

    private Intercom() {
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }
}
