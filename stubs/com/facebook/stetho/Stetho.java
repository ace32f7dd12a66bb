// Stand-in for Stetho (not served here): accepts initialization; no debug bridge.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    private Stetho() {
    }

    /**
     * Does nothing here; Stetho's own call starts its Chrome DevTools debugging bridge.
     */
    public static void initializeWithDefaults(Context context) {
    }
}
