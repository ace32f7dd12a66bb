/*
 * Each span looks up its Typeface in the constructor, loading the font only on a cache miss. The
 * same typeface and subpixel flag are set both when measuring and when drawing, so the measured
 * width matches the drawn text.
 */
package com.melnevia.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

import androidx.core.content.res.ResourcesCompat;

/**
 * Applies a font resource, caching loaded typefaces by resource id.
 */
public class CachedTypefaceSpan extends MetricAffectingSpan {

    /**
     * Shared by every span and capped at 12 fonts; the least recently used are evicted and loaded
     * again on a later miss.
     */
    private static final LruCache<Integer, Typeface> TYPEFACE_CACHE = new LruCache<>(12);

    private Typeface typeface;

    public CachedTypefaceSpan(Context context, int fontResId) {
        typeface = TYPEFACE_CACHE.get(fontResId);
        if (typeface == null) {
            // On a miss the font resource is loaded synchronously in the constructor and then
            // cached.
            typeface = ResourcesCompat.getFont(context, fontResId);
            TYPEFACE_CACHE.put(fontResId, typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(typeface);
        // OR keeps any flags the paint already has while adding subpixel positioning.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
