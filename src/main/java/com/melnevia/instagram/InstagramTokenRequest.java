/*
 * Wraps an authorization code that Gson sends under the key code; Lombok @Value makes the class
 * immutable and adds a getter.
 */
package com.melnevia.instagram;

import com.google.gson.annotations.SerializedName;

import lombok.Value;

@Value
public class InstagramTokenRequest {
    @SerializedName("code")
    private String code;

    public InstagramTokenRequest(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "SetInstagramTokenRequest(code=" + getCode() + ")";
    }
}
