/*
 * Wraps a list of user ids so that Gson writes it as a JSON object under the user_ids key rather
 * than as a bare array.
 */
package com.melnevia.network.api_model.search.lookup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIdList {

    @SerializedName("user_ids")
    private final List<Long> userIds;

    public UserIdList(final List<Long> userIds) {
        this.userIds = userIds;
    }

    public List<Long> getUserIds() {
        return this.userIds;
    }
}
