package com.melnevia.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Single shared instance. It returns the same list object, so a Single of the list flattens into
 * its items.
 */
public final class ListSanitizer implements Function<List<?>, List<?>> {
    public static final ListSanitizer INSTANCE = new ListSanitizer();

    private ListSanitizer() {
    }

    @Override
    public final List<?> apply(List<?> list) throws Exception {
        return list;
    }
}
