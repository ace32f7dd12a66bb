package com.melnevia.data;

import g.b.X.o;

import java.util.List;

/**
 * Single shared instance. It passes the list to ProfileManager and returns the same list object.
 */
public final class ListNormalizer implements o {
    public static final ListNormalizer INSTANCE = new ListNormalizer();

    private ListNormalizer() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ProfileManager.access$3800((List) obj);
        return (List) obj;
    }
}
