package com.melnevia.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Single shared instance. It returns the same list object, so a Single of the list flattens into
 * its items.
 */
public final class ListNormalizer implements Function<List<?>, List<?>> {
    public static final ListNormalizer INSTANCE = new ListNormalizer();

    private ListNormalizer() {
    }

    @Override
    public final List<?> apply(List<?> list) throws Exception {
        return list;
    }
}
