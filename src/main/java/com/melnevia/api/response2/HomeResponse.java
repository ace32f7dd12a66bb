/*
 * Home screen data parsed from JSON: the current user and the list of chats stored under the key
 * phrends. A missing phrends key makes getPhrends() return null, not an empty list.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;

import java.util.List;

public class HomeResponse {
    @SerializedName("current_user")
    private PhrendUser currentUser;

    @SerializedName("phrends")
    private List<Chat> phrends;

    public HomeResponse() {
    }

    public PhrendUser getCurrentUser() {
        return currentUser;
    }

    public List<Chat> getPhrends() {
        return phrends;
    }
}
