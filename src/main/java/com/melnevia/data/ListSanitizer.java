package com.melnevia.data;

import g.b.X.o;

import java.util.List;

/**
 * Single shared instance. It passes the list to ProfileManager and returns the same list object.
 */
public final class ListSanitizer implements o {
    public static final ListSanitizer INSTANCE = new ListSanitizer();

    private ListSanitizer() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ProfileManager.access$3900((List) obj);
        return (List) obj;
    }
}
