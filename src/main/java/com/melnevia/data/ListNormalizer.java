package com.melnevia.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Single shared instance. It returns the same list object, so its items are emitted one by one.
 */
public final class ListNormalizer implements Function<List<String>, List<String>> {
    public static final ListNormalizer INSTANCE = new ListNormalizer();

    private ListNormalizer() {
    }

    @Override
    public final List<String> apply(List<String> obj) throws Exception {
        return obj;
    }
}
