/*
 * Minimal user record with id, name, email, session id and channel settings, filled by Gson from
 * JSON keys and read only through getters. Its keys are a subset of those LoginResponse maps, and
 * it uses the same ChannelConfig type for pubnub.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.ChannelConfig;

public class SessionUser {

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("pubnub")
    private ChannelConfig pubnub;

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ChannelConfig getPubnub() {
        return pubnub;
    }

    public String getSessionId() {
        return sessionId;
    }
}
