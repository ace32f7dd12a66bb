/*
 * Request body naming the other party of a call; Gson writes the id under other_user_id, and the
 * id is fixed at construction.
 */
package com.melnevia.call.request;

import com.google.gson.annotations.SerializedName;

public class CallRecipient {

    @SerializedName("other_user_id")
    private final long otherUserId;

    public CallRecipient(long otherUserId) {
        this.otherUserId = otherUserId;
    }

    public long getOtherUserId() {
        return otherUserId;
    }
}
