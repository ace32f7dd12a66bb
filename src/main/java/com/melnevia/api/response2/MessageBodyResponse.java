/*
 * Response carrying a single message string; getMessage() returns null when the key is missing.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;

public class MessageBodyResponse {
    @SerializedName("message")
    private String message;

    public MessageBodyResponse() {
    }

    public String getMessage() {
        return message;
    }
}
