/*
 * Request body for one message, built with the implicit no-argument constructor and filled through
 * setters before Gson serializes it.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class SendMessagePayload {
    @SerializedName("recipient_id")
    private long recipientId;

    @SerializedName("content")
    private String content;

    /**
     * Sent as the JSON string "true", not a boolean, unless setIos replaces it.
     */
    @SerializedName("ios")
    private String ios = "true";

    public void setContent(String content) {
        this.content = content;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setRecipientId(long recipientId) {
        this.recipientId = recipientId;
    }
}
