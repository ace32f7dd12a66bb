/*
 * Builds the Instagram app id and redirect URI from the current ServerUrls choice and the
 * AuthConfig constants.
 */
package com.melnevia.instagram.auth;

import android.net.Uri;

import com.melnevia.util.ServerUrls;

public final class InstagramAuth {

    /**
     * Throws even under reflective instantiation, since the class has only static helpers.
     */
    private InstagramAuth() {
        throw new IllegalStateException();
        // not used
    }

    public static String getAppId() {
        return ServerUrls.isProdServer() ? AuthConfig.APP_ID_FIRST : AuthConfig.APP_ID_SECOND;
    }

    public static String getRedirectUri() {
        return Uri.parse(ServerUrls.getServerUrl()).buildUpon()
            .path(AuthConfig.CALLBACK_PATH)
            .build()
            .toString();
    }
}
