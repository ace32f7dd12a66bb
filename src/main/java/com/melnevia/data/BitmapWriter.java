package com.melnevia.data;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

import java.io.FileOutputStream;

/**
 * Chain step that passes the held bitmap and the incoming stream to ProfileManager, then returns
 * that same stream.
 */
public final class BitmapWriter implements Function<FileOutputStream, FileOutputStream> {
    public final Bitmap bitmap;

    public BitmapWriter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final FileOutputStream apply(FileOutputStream obj) throws Exception {
        Bitmap bitmap = this.bitmap;
        ProfileManager.compressToStream(bitmap, obj);
        return obj;
    }
}
