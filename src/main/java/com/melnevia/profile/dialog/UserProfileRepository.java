/*
 * Reads come back as RxJava Singles, while saves and the hidden check are synchronous calls.
 * UserProfileRepositoryImpl routes each method to a profile store or to the search API.
 */
package com.melnevia.profile.dialog;

import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import io.reactivex.Single;

/**
 *
 * Provides methods to fetch and save user profile data
 *
 */

public interface UserProfileRepository {
    Single<ProfilePhotoSet> getProfileAvailability(long id);
    void saveLocalProfile(SearchedUserProfile searchedUserProfile);
    /**
     * Takes no id: it returns the single profile held in the profile store, which the presenter
     * treats as the signed-in user's own profile.
     */
    Single<SearchedUserProfile> observeCachedProfile();
    boolean isProfileHidden(long id);
    void saveProfile(SearchedUserProfile searchedUserProfile);
    void saveAvailability(ProfilePhotoSet searchedUserAvailability);
    /**
     * fetchProfile reads a stored profile by id, while fetchProfileFromNetwork calls the API. The
     * presenter uses them for its cached and fresh stages.
     */
    Single<SearchedUserProfile> fetchProfile(long id);
    Single<SearchedUserProfile> fetchProfileFromNetwork(long id);
}
