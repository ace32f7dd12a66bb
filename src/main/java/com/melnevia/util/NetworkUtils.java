/*
 * A connectivity check and a cookie header for web content, both reached through the application
 * instance, so callers need no context.
 */
package com.melnevia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.melnevia.MelneviaApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MelneviaApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * The stored cookies as one "Cookie" header for web pages; empty when none are stored.
     */
    public static Map<String, String> getCookieHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Example: stored "a=1" and "b=2" give "a=1; b=2", in the set's iteration order. A new map
        // is built on each call.
        String cookies = TextUtils.join("; ",
                AppPrefs.getStringSet(MelneviaApplication.getInstance(), AppPrefs.KEY_COOKIES, new HashSet<>()));
        if (!cookies.isEmpty()) {
            headers.put("Cookie", cookies);
        }
        return headers;
    }
}
