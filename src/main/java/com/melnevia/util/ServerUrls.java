/*
 * Resolves the backend base URL. A URL saved under KEY_SERVER_URL in AppPrefs overrides the
 * prod_url string resource, and an empty or missing saved value falls back to it.
 */
package com.melnevia.util;

import android.text.TextUtils;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;

public class ServerUrls {

    public static String getProdUrl() {
        return MelneviaApplication.getInstance().getString(R.string.prod_url);
    }

    public static String getServerUrl() {
        String serverUrl = AppPrefs.getString2(MelneviaApplication.getInstance(), AppPrefs.KEY_SERVER_URL);

        if (!TextUtils.isEmpty(serverUrl)) {
            return serverUrl;
        } else {
            return getProdUrl();
        }
    }

    public static boolean isProdServer() {
        // An exact string comparison, so a saved override equal to prod_url counts as prod, but
        // one that differs only by a trailing slash does not.
        return getServerUrl().equals(getProdUrl());
    }

    public static void setServerUrl(String url) {
        // Saving "" or null reverts to the prod URL, since getServerUrl treats an empty value as
        // absent.
        AppPrefs.putString2(MelneviaApplication.getInstance(), AppPrefs.KEY_SERVER_URL, url);
    }
}
