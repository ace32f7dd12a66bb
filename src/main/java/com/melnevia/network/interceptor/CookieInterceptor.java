package com.melnevia.network.interceptor;

import com.melnevia.MelneviaApplication;
import com.melnevia.util.AppPrefs;

import j.C;
import j.E;
import j.w;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class CookieInterceptor implements w {

    public static final String BYPASS_AUTH_COOKIE = "bypass_auth=<BYPASS_AUTH_TOKEN>";

    @Override
    public E intercept(w.a_2 chain) throws IOException {
        C.a_2 builder = chain.request().h();
        // Every cookie stored under PREF_COOKIES is added under its own Cookie header on each
        // request. An empty set is used when nothing is stored.
        Set<String> preferences = AppPrefs.getStringSet(MelneviaApplication.getInstance(), "PREF_COOKIES", new HashSet<>());

        for (String cookie : preferences) {
            builder.a("Cookie", cookie);
        }

        // Always added after the stored cookies, even when none are stored.
        builder.a("Cookie", BYPASS_AUTH_COOKIE);

        return chain.a(builder.b());
    }
}
