/*
 * Implements ProfileRepository by plain delegation, with no caching or threading of its own. Both
 * saves, getCurrentProfile and getRemotePhotos go to the ProfileStore. getProfileById goes to
 * SearchApi.getPhrendProfile. getLocalPhotos goes to ProfileApi.getAdditionalPhotos. Each call is
 * forwarded as is, so errors and scheduling come from those collaborators.
 */
package com.melnevia.screens.profile.show;

import com.melnevia.network.api.ProfileApi;
import com.melnevia.network.api.SearchApi;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.storage.ProfileStore;

import io.reactivex.Single;

import java.util.List;

public class ProfileRepositoryImpl implements ProfileRepository {

    private final ProfileStore remoteStore;
    private final SearchApi profileStore;
    private final ProfileApi photoStore;

    public ProfileRepositoryImpl(ProfileStore remoteStore,
        SearchApi profileStore,
        ProfileApi photoStore) {

        this.remoteStore = remoteStore;
        this.profileStore = profileStore;
        this.photoStore = photoStore;
    }

    @Override
    public void saveProfile(SearchedUserProfile profile) {
        remoteStore.saveProfile(profile);
    }

    @Override
    public Single<SearchedUserProfile> getCurrentProfile() {
        return remoteStore.getProfile();
    }

    @Override
    public void savePhotos(List<Photo> localPhotos) {
        remoteStore.saveAdditionalPhotos(localPhotos);
    }

    @Override
    public Single<SearchedUserProfile> getProfileById(long userId) {
        // Returns the SearchApi's Single directly, so subscribing to it is what starts the
        // request.
        return profileStore.getPhrendProfile(userId);
    }

    /**
     * Reads through the ProfileApi held in photoStore, not through the ProfileStore that
     * getRemotePhotos uses.
     */
    @Override
    public Single<List<Photo>> getLocalPhotos() {
        return photoStore.getAdditionalPhotos();
    }

    @Override
    public Single<List<Photo>> getRemotePhotos() {
        return remoteStore.getAdditionalPhotos();
    }
}
