/*
 * An immutable pair of a user id and an active flag, read by Gson from user_id and active; both
 * fields are final and set only in the constructor.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

public class Availability {
    @SerializedName("user_id")
    private final long mUserId;

    @SerializedName("active")
    private final boolean mActive;

    public Availability(long userId, boolean active) {
        this.mUserId = userId;
        this.mActive = active;
    }

    public long getUserId() {
        return mUserId;
    }

    public boolean isActive() {
        return mActive;
    }

    @Override
    public String toString() {
        return "PhrendAvailability(mUserId=" + getUserId() + ", mActive=" + isActive() + ")";
    }
}
