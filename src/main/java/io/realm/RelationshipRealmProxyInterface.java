package io.realm;

/**
 * Field accessors shared by the model and its proxy, one getter and one setter per field.
 */
public interface RelationshipRealmProxyInterface {
    public long realmGet$mId();
    public void realmSet$mId(long mId);
    public long a();
    public void c(long mUserId);
    public boolean L1();
    public void I1(boolean mWellEstablished);
}
