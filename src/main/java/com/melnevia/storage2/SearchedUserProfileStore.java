package com.melnevia.storage2;

import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.storage.ProfileChatStore;

import g.b.K;

import io.realm.Realm;

/**
 * Profile and photo-set cache keyed by mId. A missing row becomes K.Y with "No cached data", never
 * a null item.
 */
public class SearchedUserProfileStore implements ProfileChatStore
{

    private final Realm realm;

    public SearchedUserProfileStore(Realm realm)
    {


        this.realm = realm;
    }

    @Override
    public K<ProfilePhotoSet> getChatPhrend(long id)
    {
        // Only the first match from d0 is used. Its result goes through w1 before being emitted.
        ProfilePhotoSet profilePhotoSet = (ProfilePhotoSet) this.realm.z3(ProfilePhotoSet.class)
                .I("mId", id)
                .d0();
        if (profilePhotoSet == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.w1(profilePhotoSet));
    }

    /**
     * Checks SearchedUserProfile only. A stored ProfilePhotoSet with the same id does not count.
     */
    @Override
    public boolean hasProfile(long id)
    {
        return this.realm.z3(SearchedUserProfile.class)
                .I("mId", id)
                .d0() != null;
    }

    @Override
    public void saveProfile(SearchedUserProfile searchedUserProfile)
    {
        this.realm.t();
        this.realm.p3(searchedUserProfile);
        this.realm.C();
    }

    @Override
    public void saveChatPhrend(ProfilePhotoSet profilePhotoSet)
    {
        this.realm.t();
        this.realm.p3(profilePhotoSet);
        this.realm.C();
    }

    /**
     * Same lookup pattern as getChatPhrend, but on SearchedUserProfile.
     */
    @Override
    public K<SearchedUserProfile> getProfile(long id)
    {
        SearchedUserProfile profile = (SearchedUserProfile) this.realm.z3(SearchedUserProfile.class)
                .I("mId", id)
                .d0();
        if (profile == null) {
            return K.Y(new Exception("No cached data"));
        }
        return K.r0(this.realm.w1(profile));
    }
}
