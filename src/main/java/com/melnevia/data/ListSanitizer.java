package com.melnevia.data;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Single shared instance. It returns the same list object, so its items are emitted one by one.
 */
public final class ListSanitizer implements Function<List<Bitmap>, List<Bitmap>> {
    public static final ListSanitizer INSTANCE = new ListSanitizer();

    private ListSanitizer() {
    }

    @Override
    public final List<Bitmap> apply(List<Bitmap> obj) throws Exception {
        return obj;
    }
}
