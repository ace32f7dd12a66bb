/*
 * Request body naming one recipient by id, serialized as {"recipient_id": ...}.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class RecipientPayload {
    @SerializedName("recipient_id")
    private final long recipientId;

    public RecipientPayload(long recipientId) {
        this.recipientId = recipientId;
    }
}
