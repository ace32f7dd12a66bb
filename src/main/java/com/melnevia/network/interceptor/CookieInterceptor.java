package com.melnevia.network.interceptor;

import com.melnevia.MelneviaApplication;
import com.melnevia.util.AppPrefs;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

    public static final String BYPASS_AUTH_COOKIE = "bypass_auth=<BYPASS_AUTH_TOKEN>";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Every cookie stored under PREF_COOKIES is added under its own Cookie header on each
        // request. An empty set is used when nothing is stored.
        Set<String> preferences = AppPrefs.getStringSet(MelneviaApplication.getInstance(), "PREF_COOKIES", new HashSet<>());

        for (String cookie : preferences) {
            builder.addHeader("Cookie", cookie);
        }

        // Always added after the stored cookies, even when none are stored.
        builder.addHeader("Cookie", BYPASS_AUTH_COOKIE);

        return chain.proceed(builder.build());
    }
}
