/*
 * Recolours a drawable through DrawableCompat.
 */
package com.melnevia.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Tints the drawable in place (it is mutated first, so other users of the same resource keep
     * their colour) and returns it.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // Callers should use the returned drawable, since wrap may give back a different object
        // than the one passed in.
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }
}
