package com.melnevia.instagram;

import androidx.annotation.I;

import com.google.gson.annotations.SerializedName;

import lombok.Value;

@Value
/*
    Class which is responsible for set instagram token response binding
 */
public class InstagramTokenResponse {

    @I
    @SerializedName("access_token")
    private String accessToken;

    public InstagramTokenResponse(@I String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "SetInstagramTokenResponse(accessToken=" + getAccessToken() + ")";
    }
}
