/*
 * Holds the constants for Instagram sign-in: app ids chosen per server, the callback path, request
 * parameter names, requested scopes and intent extra keys.
 */
package com.melnevia.instagram.auth;

public class AuthConfig {

    /**
     * Private, so the class is used only through its static fields.
     */
    private AuthConfig() {
        // not used
    }

    /**
     * InstagramAuth.getAppId returns this id when ServerUrls reports the production server, and
     * the second id otherwise.
     */
    static final String APP_ID_FIRST = "YOUR_APP_ID_FIRST";
    static final String APP_ID_SECOND = "YOUR_APP_ID_SECOND";

    /**
     * InstagramAuth sets this as the path of the server URL to build the redirect URI, and path()
     * replaces any path already on that URL.
     */
    static final String CALLBACK_PATH = "/instagram/oauth_callback";

    public static final int REQUEST_CODE = 742;

    public static final String PARAM_CLIENT_ID = "client_id";
    public static final String PARAM_REDIRECT_URI = "redirect_uri";
    public static final String PARAM_RESPONSE_TYPE = "response_type";
    public static final String PARAM_SCOPE = "scope";

    public static final String PARAM_CODE = "code";

    public static final String SCOPES = "user_profile,user_media";

    public static final String EXTRA_INSTAGRAM_CODE = "instagram_code";
    public static final String EXTRA_AUTH_URL = "auth_url";
    public static final String EXTRA_REDIRECT_URL = "redirect_url";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

}
