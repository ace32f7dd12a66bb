/*
 * Answer to an existence lookup: the exists flag and a user id, which stays zero if the JSON omits
 * user_id.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;

public class UserExistence {

    @SerializedName("exists")
    private boolean exists;
    @SerializedName("user_id")
    private long userId;

    public long getUserId() {
        return userId;
    }

    public boolean isExists() {
        return exists;
    }

}
