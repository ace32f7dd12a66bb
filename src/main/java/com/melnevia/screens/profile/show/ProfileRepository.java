/*
 * Data access contract for the profile screen. It covers saving and reading the current profile
 * and its extra photos, and fetching another user's profile by id, with every read returning an
 * RxJava Single.
 */
package com.melnevia.screens.profile.show;

import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;

import io.reactivex.Single;

import java.util.List;

public interface ProfileRepository {

    void saveProfile(SearchedUserProfile profile);

    Single<SearchedUserProfile> getCurrentProfile();

    void savePhotos(List<Photo> localPhotos);

    Single<SearchedUserProfile> getProfileById(long userId);

    Single<List<Photo>> getLocalPhotos();

    Single<List<Photo>> getRemotePhotos();
}
