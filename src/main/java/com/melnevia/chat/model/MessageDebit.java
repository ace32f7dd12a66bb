/*
 * Realm-stored record that Gson fills from the id, initiator_debited and chargeable_message_id
 * keys. Its public getters go through the realmGet$ accessors rather than the fields, so a Realm
 * proxy subclass that overrides those accessors answers from stored data.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.VolleyRealmProxyInterface;

public class MessageDebit extends RealmObject implements VolleyRealmProxyInterface {

    @SerializedName("id")
    private long mId;

    @SerializedName("initiator_debited")
    private String mInitiatorDebited;

    /**
     * Boxed Long, so a null or absent chargeable_message_id stays null instead of becoming 0.
     */
    @SerializedName("chargeable_message_id")
    private Long mChargeableMessageId;

    /**
     * Realm needs a public no-argument constructor; on a proxy instance the object context is
     * injected here, before any accessor runs.
     */
    public MessageDebit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Long getChargeableMessageId() {
        return realmGet$mChargeableMessageId();
    }

    public String getInitiatorDebited() {
        return realmGet$mInitiatorDebited();
    }

    public long getId() {
        return realmGet$mId();
    }

    @Override
    public String realmGet$mInitiatorDebited() {
        return mInitiatorDebited;
    }

    @Override
    public void realmSet$mInitiatorDebited(String mInitiatorDebited) {
        this.mInitiatorDebited = mInitiatorDebited;
    }

    @Override
    public Long realmGet$mChargeableMessageId() {
        return mChargeableMessageId;
    }

    @Override
    public void realmSet$mChargeableMessageId(Long mChargeableMessageId) {
        this.mChargeableMessageId = mChargeableMessageId;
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
