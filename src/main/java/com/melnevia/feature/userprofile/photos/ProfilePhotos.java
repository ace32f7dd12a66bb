/*
 * A holder for three bitmaps, set once through the constructor (the fields are final) and read
 * back through getters.
 */
package com.melnevia.feature.userprofile.photos;

import android.graphics.Bitmap;

public class ProfilePhotos {
    private final Bitmap first;
    private final Bitmap second;
    private final Bitmap third;

    public ProfilePhotos(Bitmap first, Bitmap second, Bitmap third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Bitmap getFirst() {
        return first;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getThird() {
        return third;
    }
}
