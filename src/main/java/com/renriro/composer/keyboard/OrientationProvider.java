/*
 * Reads the current screen orientation from the context's resources on demand.
 */
package com.renriro.composer.keyboard;

import android.content.Context;

public class OrientationProvider {
    private final Context context;

    public OrientationProvider(Context context) {
        this.context = context;
    }

    public int getOrientation() {
        // Read fresh on every call, so a rotation shows up at once without caching.
        return context.getResources().getConfiguration().orientation;
    }
}
