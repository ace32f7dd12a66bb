package com.melnevia.screens.profile.show;

import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import g.b.K;

import java.util.List;

/**
 * Profile and photo data for the profile screens.
 */
public interface ProfileRepository {

    void saveProfile(SearchedUserProfile profile);

    K<SearchedUserProfile> getCurrentProfile();

    void savePhotos(List<Photo> localPhotos);

    /**
     * Looks up another user's profile by id.
     */
    K<SearchedUserProfile> getProfileById(long userId);

    K<List<Photo>> getLocalPhotos();

    K<List<Photo>> getRemotePhotos();
}
