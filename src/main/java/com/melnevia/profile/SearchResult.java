/*
 * Pairs a question string with the matched user's profile, both read by Gson from a search result
 * item; the class offers getters only.
 */
package com.melnevia.profile;

import com.google.gson.annotations.SerializedName;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

public class SearchResult {
    @SerializedName("question")
    private String question;

    @SerializedName("user")
    private SearchedUserProfile user;

    public String getQuestion() {
        return question;
    }

    public SearchedUserProfile getUser() {
        return user;
    }
}
