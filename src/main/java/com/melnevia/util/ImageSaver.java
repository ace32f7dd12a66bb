/*
 * Bitmap helpers that crop to a centred square, scale, encode as base64 PNG, or add the bitmap to
 * the gallery.
 */
package com.melnevia.util;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;

import com.melnevia.MelneviaApplication;

import java.io.ByteArrayOutputStream;

public class ImageSaver {

    private ImageSaver() {
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Width and height are used as given, so the aspect ratio changes unless the caller keeps
        // it; filtering smooths the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap as a PNG, base64 without line breaks.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The largest centred square of the bitmap.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 1200x800 bitmap gives size 800 and offsets (200, 0).
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /**
     * Adds the bitmap to the device's gallery, which tells the media scanner about it.
     */
    public static void saveAndNotify(Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(MelneviaApplication.getInstance().getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
