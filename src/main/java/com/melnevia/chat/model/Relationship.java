/*
 * A Realm-stored link to another user, filled by Gson from id, user_id and well_established. Its
 * getters read through the realmGet$ accessors, whose plain forms here return the fields, so a
 * Realm proxy can serve them from the database. No public setters exist, so values arrive only
 * from parsing or the realmSet$ methods.
 */
package com.melnevia.chat.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RelationshipRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Relationship extends RealmObject implements Serializable, RelationshipRealmProxyInterface {

    @SerializedName("id")
    private long mId;

    @SerializedName("user_id")
    private long mUserId;

    @SerializedName("well_established")
    private boolean mWellEstablished;

    /**
     * Same context injection as Message2: only a Realm proxy subclass runs it.
     */
    public Relationship() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Returns mUserId through realmGet$mUserId() rather than from the field, the way Message2 uses its accessors.
     */
    public long getUserId2() {
        return realmGet$mUserId();
    }

    public boolean isWellEstablished() { return realmGet$mWellEstablished(); }

    public long getId() {
        return realmGet$mId();
    }

    @Override
    public void realmSet$mWellEstablished(boolean wellEstablishedField) {
        mWellEstablished = wellEstablishedField;
    }

    @Override
    public boolean realmGet$mWellEstablished() {
        return mWellEstablished;
    }

    @Override
    public long realmGet$mUserId() {
        return mUserId;
    }

    @Override
    public void realmSet$mUserId(long mUserId) {
        this.mUserId = mUserId;
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(long mId) {
        this.mId = mId;
    }
}
