/*
 * Blurs a bitmap on the CPU for Glide. transform copies the pixels into an int array and runs
 * three horizontal-then-vertical sliding-window passes between that array and a second buffer. It
 * then writes the result into a pooled bitmap. Cache identity depends on radius alone through
 * equals, hashCode and updateDiskCacheKey, so two instances with the same radius share cached
 * results.
 */
package com.melnevia.util.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the image with three passes of a box blur, which comes close to a Gaussian blur.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.melnevia.util.glide.transformation.BlurTransformation";
    private static final int DEFAULT_RADIUS = 25;
    private static final int PASSES = 3;

    private final int radius;

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS);
    }

    /**
     * radius is in pixels of the loaded image; 0 leaves it sharp.
     */
    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < PASSES; pass++) {
            // Each pass reads one array and writes the other: rows go from pixels into buffer,
            // then columns come back into pixels. After every pass the latest result is therefore
            // in pixels, which setPixels relies on.
            blur(pixels, buffer, width, height, 1, width);
            blur(buffer, pixels, height, width, width, 1);
        }
        // The result always has the source's width and height. Every pixel is overwritten by
        // setPixels, so whatever a reused pooled bitmap held does not show.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within radius along one axis: lines start
     * lineStride apart, and their length pixels lie pixelStride apart. Edges repeat the border
     * pixel.
     */
    private void blur(int[] in, int[] out, int length, int lines, int pixelStride, int lineStride) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStride;
            // The sums are long, and alpha is read with >>> 24 so it stays within 0 to 255 instead
            // of going negative.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * pixelStride];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * pixelStride] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[start + clamp(i - radius, length) * pixelStride];
                int entering = in[start + clamp(i + radius + 1, length) * pixelStride];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlurTransformation && ((BlurTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
