/*
 * Local store of search results that can be read back as one Single, appended in bulk or one seen
 * user at a time, and cleared.
 */
package com.melnevia.search.contract;

import com.melnevia.network.api_model.search.response.SearchedUser;

import io.reactivex.Single;

import java.util.List;

public interface UserListSource {
    Single<List<SearchedUser>> observeUsers();

    void addUsers(List<SearchedUser> searchedUsers);

    void addSeenUser(SearchedUser currentSearchedUser);

    void clearUsers();
}
