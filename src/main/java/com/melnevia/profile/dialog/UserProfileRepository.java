package com.melnevia.profile.dialog;

import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import g.b.K;

/**
 *
 * Provides methods to fetch and save user profile data
 *
 */

public interface UserProfileRepository {
    K<ProfilePhotoSet> getProfileAvailability(long id);
    void saveLocalProfile(SearchedUserProfile searchedUserProfile);
    /**
     * Emits the one profile kept in local storage, taken without an id.
     */
    K<SearchedUserProfile> observeCachedProfile();
    /**
     * Presenters use this to allow opening a profile without a connection.
     */
    boolean isProfileHidden(long id);
    void saveProfile(SearchedUserProfile searchedUserProfile);
    void saveAvailability(ProfilePhotoSet searchedUserAvailability);
    K<SearchedUserProfile> fetchProfile(long id);
    K<SearchedUserProfile> fetchProfileFromNetwork(long id);
}
