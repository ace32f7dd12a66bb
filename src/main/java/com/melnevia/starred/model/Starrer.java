package com.melnevia.starred.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors without the "m" prefix, such as getName and isStarred, plus equals
 * and hashCode over all fields. JSON keys come from the SerializedName values, not from the field
 * names.
 */
@Data
@Accessors(prefix = {"m"})
public class Starrer extends RealmObject {

    @SerializedName(value = "id")
    @io.realm.annotations.Index
    @io.realm.annotations.PrimaryKey
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("icon_path")
    private String mIconPath;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("images")
    private RealmList<String> mImages;

    @SerializedName("is_profile_photo_blur")
    private boolean mProfilePhotoBlur;

    @SerializedName("age")
    private int mAge;

    @SerializedName("starred")
    private boolean mStarred;

    @SerializedName("starred_back")
    private boolean mStarredBack;

    @SerializedName("has_public_profile")
    private boolean mHasPublicProfile;

    @SerializedName("greeting")
    private String mGreeting;
}
