/*
 * Holds the JSON body of a login reply. Gson fills each private field from its snake_case key, and
 * callers read the fields only through getters, since the class has no setters or constructor. A
 * key missing from the JSON leaves its field at the Java default: null, zero or false. Lombok's
 * ToString builds a toString over all the fields.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.ChannelConfig;

import lombok.ToString;

@ToString
public class LoginResponse {

    @SerializedName("id")
    private long mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("slug")
    private String mSlug;
    @SerializedName("email")
    private String mEmail;
    /**
     * Both balance amounts arrive as strings and are returned as given, so any numeric parsing is
     * up to the caller.
     */
    @SerializedName("balance")
    private String mBalance;
    @SerializedName("session_id")
    private String mSessionId;
    @SerializedName("icon_path")
    private String mIconPath;
    @SerializedName("available_balance")
    private String mAvailableBalance;
    @SerializedName("has_public_profile")
    private boolean mHasPublicProfile;
    @SerializedName("video_call_enabled")
    private boolean mVideoCallEnabled;
    @SerializedName("busy_on_video_call")
    private boolean mBusyOnVideoCall;
    @SerializedName("phone_call_enabled")
    private boolean mPhoneCallEnabled;
    @SerializedName("busy_on_phone_call")
    private boolean mBusyOnPhoneCall;
    @SerializedName("available_now")
    private boolean mAvailableNow;
    /**
     * Nested channel settings read from the pubnub key into ChannelConfig, the same type
     * SessionUser uses; null when the key is absent.
     */
    @SerializedName("pubnub")
    private ChannelConfig mPubnub;
    /**
     * Sent only by the third-party sign-in; it is the session id.
     */
    @SerializedName("auth_token")
    private String mAuthToken;

    /**
     * Null whenever the reply lacks auth_token, which the field's note says is sent only by the
     * third-party sign-in.
     */
    public String getAuthToken() {
        return mAuthToken;
    }

    public String getAvailableBalance() {
        return mAvailableBalance;
    }

    public String getBalance() {
        return mBalance;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getIconPath() {
        return mIconPath;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ChannelConfig getPubnub() {
        return mPubnub;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getSlug() {
        return mSlug;
    }

    public boolean isAvailableNow() {
        return mAvailableNow;
    }

    public boolean isBusyOnPhoneCall() {
        return mBusyOnPhoneCall;
    }

    public boolean isBusyOnVideoCall() {
        return mBusyOnVideoCall;
    }

    public boolean isHasPublicProfile() {
        return mHasPublicProfile;
    }

    public boolean isPhoneCallEnabled() {
        return mPhoneCallEnabled;
    }

    public boolean isVideoCallEnabled() {
        return mVideoCallEnabled;
    }
}
