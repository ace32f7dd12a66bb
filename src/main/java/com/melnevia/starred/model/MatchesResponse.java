/*
 * Realm-persisted, Gson-mapped match record keyed by its id. Lombok generates accessors without
 * the m prefix, a toString, and equality that looks only at the id.
 */
package com.melnevia.starred.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@ToString
@EqualsAndHashCode(of = "mId")
@Accessors(prefix = "m")
public class MatchesResponse extends RealmObject {
    /**
     * Primary key and index; equals and hashCode use only this field, so two instances with the
     * same id compare equal whatever their other fields hold.
     */
    @Getter
    @Setter
    @SerializedName (value = "id")
    @io.realm.annotations.Index
    @io.realm.annotations.PrimaryKey
    public long mId;

    @Getter
    @Setter
    @SerializedName (value = "created_at")
    private String mCreatedAt;

    @Getter
    @Setter
    @SerializedName (value = "user")
    private User mUser;

    @Getter
    @Setter
    @SerializedName (value = "last_message_content")
    private String mLastMessageContent;

    @Getter
    @Setter
    @SerializedName (value = "starred")
    private boolean mStarred;

    @Getter
    @Setter
    @SerializedName (value = "user_id")
    private long mUserId;

    /**
     * Ignored by Realm, so it is filled from JSON but not stored and does not survive a write and
     * read through Realm.
     */
    @Getter
    @Setter
    @SerializedName (value = "user_is_active")
    @io.realm.annotations.Ignore
    private boolean mIsUserActive;
}
