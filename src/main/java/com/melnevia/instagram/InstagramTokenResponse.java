/*
 * Holds the access token that Gson reads from the access_token key. It is null when the key is
 * missing or null, so callers of getAccessToken should expect null.
 */
package com.melnevia.instagram;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import lombok.Value;

@Value
/*
    Class which is responsible for set instagram token response binding
 */
public class InstagramTokenResponse {

    @Nullable
    @SerializedName("access_token")
    private String accessToken;

    public InstagramTokenResponse(@Nullable String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "SetInstagramTokenResponse(accessToken=" + getAccessToken() + ")";
    }
}
