/*
 * Request body for sending an amount with a note to a receiver, serialized as ios, receiver_id,
 * amount and note.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class TransferPayload {
    @SerializedName("ios")
    private String ios = "true";

    @SerializedName("receiver_id")
    private long receiverId;

    /**
     * An int, so an amount above 2147483647 cannot be represented here.
     */
    @SerializedName("amount")
    private int amount;

    @SerializedName("note")
    private String note;

    /**
     * The constructor sets ios from its argument, replacing the "true" initializer, so passing
     * null leaves the field null.
     */
    public TransferPayload(long receiverId, int amount, String note, String ios) {
        this.receiverId = receiverId;
        this.amount = amount;
        this.note = note;
        this.ios = ios;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }
}
