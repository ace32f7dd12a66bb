/*
 * Backs UserListSource with a SearchedUserStore, forwarding each call one-to-one with no caching
 * or transformation of its own, so reads and writes behave exactly as the store does.
 */
package com.melnevia.search.contract;

import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.storage.SearchedUserStore;

import io.reactivex.Single;

import java.util.List;

public class UserListSourceAdapter implements UserListSource {

    private final SearchedUserStore store;

    public UserListSourceAdapter(SearchedUserStore store) {
        this.store = store;
    }

    @Override
    public Single<List<SearchedUser>> observeUsers() {
        // The returned Single is whatever the store provides; nothing here subscribes to it.
        return store.getSearchedUsers();
    }

    @Override
    public void addUsers(List<SearchedUser> searchedUsers)    {
        store.saveSearchedUsers(searchedUsers);
    }

    @Override
    public void addSeenUser(SearchedUser currentSearchedUser) {
        store.addSearchedUser(currentSearchedUser);
    }

    @Override
    public void clearUsers() {
        store.clearSearchedUsers();
    }
}
