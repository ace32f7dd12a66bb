// Stand-in for the Tapjoy SDK (not served here): accepts the connect call; no offer-wall service.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    private Tapjoy() {
    }

    /**
     * Does nothing here, unlike Tapjoy's connect, which connects the app to its service.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }
}
