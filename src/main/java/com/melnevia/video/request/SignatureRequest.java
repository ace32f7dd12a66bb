/*
 * Wraps one signature string so that Gson sends it as a JSON object under the key signature.
 */
package com.melnevia.video.request;

import com.google.gson.annotations.SerializedName;

public class SignatureRequest {

    @SerializedName("signature")
    private String signature;

    public SignatureRequest(String signature) {
        this.signature = signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
