package com.melnevia.data;

import android.graphics.Bitmap;

import g.b.X.o;

import java.io.FileOutputStream;

/**
 * Chain step that passes the held bitmap and the incoming stream to ProfileManager, then returns
 * that same stream. obj must be a FileOutputStream or the cast throws.
 */
public final class BitmapWriter implements o {
    public final Bitmap bitmap;

    public BitmapWriter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Bitmap bitmap = this.bitmap;
        ProfileManager.access$3600(bitmap, (FileOutputStream) obj);
        return (FileOutputStream) obj;
    }
}
