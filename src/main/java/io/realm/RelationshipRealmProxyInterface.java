/*
 * Declares the per-field accessors for a relationship record's key, user key and well-established
 * flag.
 */
package io.realm;

/**
 * Field accessors shared by the model and its proxy, one getter and one setter per field.
 */
public interface RelationshipRealmProxyInterface {
    public long realmGet$mId();
    public void realmSet$mId(long mId);
    public long realmGet$mUserId();
    public void realmSet$mUserId(long mUserId);
    public boolean realmGet$mWellEstablished();
    public void realmSet$mWellEstablished(boolean mWellEstablished);
}
