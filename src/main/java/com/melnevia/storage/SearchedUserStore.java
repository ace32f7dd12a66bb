/*
 * Declares a store for a list of SearchedUser results, with save, add and clear operations and an
 * asynchronous read of the whole list.
 */
package com.melnevia.storage;

import com.melnevia.network.api_model.search.response.SearchedUser;

import io.reactivex.Single;

import java.util.List;

public interface SearchedUserStore {

    Single<List<SearchedUser>> getSearchedUsers();

    void saveSearchedUsers(List<SearchedUser> searchedUser);

    void addSearchedUser(SearchedUser searchedUser);

    void clearSearchedUsers();
}
