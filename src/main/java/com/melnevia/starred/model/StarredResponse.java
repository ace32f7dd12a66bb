/*
 * Realm-persisted, Gson-mapped, Serializable starred entry, keyed by item id for storage but
 * compared by user id. Most fields are read through prefix-free Lombok getters and changed only
 * through the explicit update methods; only the starred flag and the user-active flag get setters.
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

import java.io.Serializable;

@NoArgsConstructor
@ToString
// equality is decided by the user id, not by the item id
@EqualsAndHashCode(of = "mUserId")
@Accessors(prefix = "m")
public class StarredResponse extends RealmObject implements Serializable {
    /**
     * Primary key in Realm, so stored entries cannot share an item id, while two entries with
     * different item ids and the same user id are still equal in Java.
     */
    @Getter
    @SerializedName (value = "id")
    @io.realm.annotations.Index
    @io.realm.annotations.PrimaryKey
    private long mItemId;

    @Getter @SerializedName (value = "created_at") private String mCreatedAt;
    @Getter @SerializedName (value = "user") private User mUser;
    @Getter @Setter @SerializedName (value = "starred") private boolean mStarred;
    @Getter @SerializedName (value = "user_id") private long mUserId;
    /**
     * Ignored by Realm, so it lives only in memory after JSON parsing.
     */
    @Getter @Setter @SerializedName (value = "user_is_active") @io.realm.annotations.Ignore private boolean mIsUserActive;

    public void updateUserId(long userId) {
        mUserId = userId;
    }

    public void updateUser(User user) {
        mUser = user;
    }

    /**
     * Realm rejects primary key changes on a managed object, so call this before the object is
     * copied into Realm.
     */
    public void updateItemId(long id) {
        mItemId = id;
    }

    public void updateCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }
}
