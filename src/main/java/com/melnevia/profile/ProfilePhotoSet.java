/*
 * Realm-stored record of a profile's extra photo URLs, decoded by Gson from additional_photo_urls.
 */
package com.melnevia.profile;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProfilePhotoSet extends RealmObject
{
    /**
     * Serves as both primary key and index, so Realm keeps one row per id; setId lets a caller
     * assign the id before saving.
     */
    @SerializedName("id")
    @io.realm.annotations.Index
    @io.realm.annotations.PrimaryKey
    private long mId;

    @SerializedName("additional_photo_urls")
    private RealmList<String> mAdditionalPhotos;

    public RealmList<String> getAdditionalPhotoUrls() {
        return mAdditionalPhotos;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }
}
