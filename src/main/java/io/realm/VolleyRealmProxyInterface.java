/*
 * Declares the get and set pairs a Realm proxy implements for three fields: a nullable string, a
 * nullable Long, and a primitive long mId.
 */
package io.realm;

/**
 * Accessors for the managed fields of a model class.
 */
public interface VolleyRealmProxyInterface {

    String realmGet$mInitiatorDebited();

    Long realmGet$mChargeableMessageId();

    void realmSet$mInitiatorDebited(String value);

    void realmSet$mChargeableMessageId(Long value);

    /**
     * mId is a primitive long here, so it can never be null.
     */
    long realmGet$mId();

    void realmSet$mId(long value);
}
