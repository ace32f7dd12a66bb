package com.melnevia.starred.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.Gender;

import io.realm.RealmObject;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Only getters, setters and toString are generated. Lombok skips the getter for mGender because
 * getGender is hand-written, so the raw string is reachable only through the field.
 */
@Getter
@Setter
@ToString
@Accessors(prefix = {"m"})
public class User extends RealmObject implements Serializable {

    @SerializedName("id")
    @io.realm.annotations.Index
    @io.realm.annotations.PrimaryKey
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("icon_path")
    private String mIconPath;

    @SerializedName("is_profile_photo_blur")
    private boolean mProfilePhotoBlur;

    @SerializedName("slug")
    private String mSlug;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("is_speaker")
    private boolean mSpeaker;

    // A null or empty gender maps to UNDEFINED. Otherwise the text is upper-cased before lookup,
    // so "female" is looked up as "FEMALE".
    public Gender getGender() {
        return TextUtils.isEmpty(mGender) ? Gender.UNDEFINED : Gender.fromLiteral(mGender.toUpperCase());
    }
}
