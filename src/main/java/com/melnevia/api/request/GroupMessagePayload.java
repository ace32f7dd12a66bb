/*
 * Immutable request body carrying one message text and the ids of the users it is addressed to,
 * written as user_ids and message_text.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMessagePayload {
    @SerializedName("user_ids")
    private final List<Long> userIds;
    @SerializedName("message_text")
    private final String messageText;

    /**
     * The list is stored as passed, so later changes by the caller show up in getUserIds and in
     * the serialized body.
     */
    public GroupMessagePayload(List<Long> userIds, String messageText) {
        this.userIds = userIds;
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }

    public List<Long> getUserIds() {
        return userIds;
    }
}
