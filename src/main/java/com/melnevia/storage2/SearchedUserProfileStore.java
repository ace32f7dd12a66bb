/*
 * Caches SearchedUserProfile and ProfilePhotoSet rows in the injected Realm, looked up by id. Both
 * getters query synchronously on the calling thread and wrap a detached copy in an
 * already-evaluated Single. hasProfile lets a caller test for a stored profile before asking for
 * it, avoiding the error path. Saves overwrite any row with the same primary key.
 */
package com.melnevia.storage2;

import com.melnevia.profile.ProfilePhotoSet;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.storage.ProfileChatStore;

import io.reactivex.Single;

import io.realm.Realm;

/**
 * Profile and photo-set cache keyed by mId. A missing row becomes Single.error with "No cached
 * data", never a null item.
 */
public class SearchedUserProfileStore implements ProfileChatStore
{

    private final Realm realm;

    public SearchedUserProfileStore(Realm realm)
    {


        this.realm = realm;
    }

    @Override
    public Single<ProfilePhotoSet> getChatPhrend(long id)
    {
        // Only the first match from findFirst is used. Its result goes through copyFromRealm before
        // being emitted.
        ProfilePhotoSet profilePhotoSet = this.realm.where(ProfilePhotoSet.class)
                .equalTo("mId", id)
                .findFirst();
        if (profilePhotoSet == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(profilePhotoSet));
    }

    @Override
    public boolean hasProfile(long id)
    {
        // Checks SearchedUserProfile rows only; a stored ProfilePhotoSet with the same id does not
        // count.
        return this.realm.where(SearchedUserProfile.class)
                .equalTo("mId", id)
                .findFirst() != null;
    }

    @Override
    public void saveProfile(SearchedUserProfile searchedUserProfile)
    {
        this.realm.beginTransaction();
        // Runs its own transaction, so the caller must not already hold one open on this Realm.
        this.realm.insertOrUpdate(searchedUserProfile);
        this.realm.commitTransaction();
    }

    @Override
    public void saveChatPhrend(ProfilePhotoSet profilePhotoSet)
    {
        this.realm.beginTransaction();
        this.realm.insertOrUpdate(profilePhotoSet);
        this.realm.commitTransaction();
    }

    @Override
    public Single<SearchedUserProfile> getProfile(long id)
    {
        // Only the first matching row is read, and it is copied out before emitting, as in
        // getChatPhrend.
        SearchedUserProfile profile = this.realm.where(SearchedUserProfile.class)
                .equalTo("mId", id)
                .findFirst();
        if (profile == null) {
            return Single.error(new Exception("No cached data"));
        }
        return Single.just(this.realm.copyFromRealm(profile));
    }
}
