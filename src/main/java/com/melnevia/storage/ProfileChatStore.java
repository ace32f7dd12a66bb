/*
 * Declares a cache of SearchedUserProfile objects keyed by user id and ProfilePhotoSet objects
 * keyed by chat id, with hasProfile as a synchronous existence check beside the asynchronous
 * getters.
 */
package com.melnevia.storage;

import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.profile.ProfilePhotoSet;

import io.reactivex.Single;

public interface ProfileChatStore {

    void saveProfile(SearchedUserProfile profile);

    void saveChatPhrend(ProfilePhotoSet phrend);

    Single<SearchedUserProfile> getProfile(long userId);

    Single<ProfilePhotoSet> getChatPhrend(long chatId);

    boolean hasProfile(long userId);
}
