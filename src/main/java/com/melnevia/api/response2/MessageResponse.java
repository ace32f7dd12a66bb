/*
 * Response holding a parsed Message2 and an untyped ref_id.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;
import com.melnevia.chat.model.Message2;

public class MessageResponse {
    @SerializedName("message")
    private Message2 message;

    /**
     * Typed as Object, so Gson yields a Double for a number, and a ref_id of 42 reads back as
     * 42.0.
     */
    @SerializedName("ref_id")
    private Object refId;

    public MessageResponse() {
    }

    public Message2 getMessage() {
        return message;
    }

    public Object getRefId() {
        return refId;
    }
}
