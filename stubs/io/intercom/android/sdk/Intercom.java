// Stand-in for the Intercom SDK (not served here): accepts initialization, a user's registration and
// logout; no messenger service.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    /**
     * Does nothing here, unlike Intercom's initialize, which sets up the SDK for the application.
     */
    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void logout() {
    }
}
