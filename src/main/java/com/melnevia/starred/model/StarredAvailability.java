/*
 * Gson-only view of a starred entry, not a Realm object, with Lombok getters for every field.
 */
package com.melnevia.starred.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.chat.model.Availability;

import lombok.Getter;
import lombok.ToString;

@ToString
@Getter
public class StarredAvailability {
    @SerializedName ("id")
    private long mId;

    @SerializedName ("user")
    private User mUser;

    @SerializedName ("user_id")
    private long mUserId;

    @SerializedName ("last_message_content")
    private String mLastMessageContent;

    @SerializedName ("starred")
    private boolean mStarred;

    @SerializedName ("user_is_active")
    private boolean mActive;

    /**
     * Builds a fresh Availability on each call from the user id and active flag, for example user
     * 42 active gives new Availability(42, true).
     */
    public Availability getUserActivity() {
        return new Availability(mUserId, mActive);
    }
}
