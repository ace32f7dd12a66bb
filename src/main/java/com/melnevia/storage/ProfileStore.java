/*
 * Declares storage for one current SearchedUserProfile and its list of additional Photo items; the
 * getters take no id and return Singles.
 */
package com.melnevia.storage;

import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import io.reactivex.Single;

import java.util.List;

public interface ProfileStore {

    void saveProfile(SearchedUserProfile searchedUserProfile);

    void saveAdditionalPhotos(List<Photo> photos);

    Single<SearchedUserProfile> getProfile();

    Single<List<Photo>> getAdditionalPhotos();
}
