/*
 * Request body carrying a list of user ids under user_ids; setUserIds replaces the whole list
 * rather than adding to it.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIdsPayload {
    @SerializedName("user_ids")
    private List<Long> userIds;

    public UserIdsPayload(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
