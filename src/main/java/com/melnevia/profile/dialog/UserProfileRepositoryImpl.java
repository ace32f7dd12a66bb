/*
 * Implements the repository by splitting work between two stores and one API. The ProfileStore
 * holds one profile, read without an id and written by saveLocalProfile. The ProfileChatStore
 * holds per-id profiles and photo sets and answers the hidden check. The SearchApi is used only
 * for fetchProfileFromNetwork. Each method delegates directly, with no caching or scheduling added
 * here.
 */
package com.melnevia.profile.dialog;

import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.network.api.SearchApi;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import io.reactivex.Single;

public class UserProfileRepositoryImpl implements UserProfileRepository {
    private final ProfileStore local;
    /**
     * Despite its name, this is a store, not a network client; only the api field makes network
     * calls.
     */
    private final ProfileChatStore remote;
    private final SearchApi api;

    public UserProfileRepositoryImpl(ProfileStore localStorage,
                                     ProfileChatStore remoteStorage,
                                     SearchApi api) {
        this.local = localStorage;
        this.remote = remoteStorage;
        this.api = api;
    }

    @Override
    public Single<ProfilePhotoSet> getProfileAvailability(long id) {
        return remote.getChatPhrend(id);
    }

    @Override
    public void saveLocalProfile(SearchedUserProfile searchedUserProfile) {
        local.saveProfile(searchedUserProfile);
    }

    @Override
    public Single<SearchedUserProfile> observeCachedProfile() {
        return local.getProfile();
    }

    /**
     * Returns true when the chat store already holds a profile for the id.
     */
    @Override
    public boolean isProfileHidden(long id) {
        return remote.hasProfile(id);
    }

    /**
     * Writes to the chat store, keyed by the profile itself. saveLocalProfile is the one that
     * writes to the ProfileStore.
     */
    @Override
    public void saveProfile(SearchedUserProfile searchedUserProfile) {
        remote.saveProfile(searchedUserProfile);
    }

    @Override
    public void saveAvailability(ProfilePhotoSet searchedUserAvailability) {
        remote.saveChatPhrend(searchedUserAvailability);
    }

    @Override
    public Single<SearchedUserProfile> fetchProfile(long id) {
        return remote.getProfile(id);
    }

    /**
     * The only method that reaches the network; every other read comes from a store.
     */
    @Override
    public Single<SearchedUserProfile> fetchProfileFromNetwork(long id) {
        return api.getPhrendProfile(id);
    }

}
