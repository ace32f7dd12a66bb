package com.melnevia.storage;

import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.profile.ProfilePhotoSet;

import g.b.K;

/**
 * Lookups are keyed: profiles by user id, photo sets by chat id. hasProfile answers directly
 * instead of through a K.
 */
public interface ProfileChatStore {

    void saveProfile(SearchedUserProfile profile);

    void saveChatPhrend(ProfilePhotoSet phrend);

    K<SearchedUserProfile> getProfile(long userId);

    K<ProfilePhotoSet> getChatPhrend(long chatId);

    boolean hasProfile(long userId);
}
