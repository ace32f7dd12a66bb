/*
 * Declares getter and setter pairs for a RealmList of strings and a long mId, so code can reach
 * both fields through this one interface type.
 */
package io.realm;

/**
 * Accessors for the managed fields, implemented by {@code ProfilePhotoSetRealmProxy}.
 */
public interface ProfilePhotoSetRealmProxyInterface {

    /**
     * Getter for the string list field; realmSet$mAdditionalPhotos is its setter.
     */
    RealmList<String> realmGet$mAdditionalPhotos();

    void realmSet$mAdditionalPhotos(RealmList<String> value);

    long realmGet$mId();

    void realmSet$mId(long value);
}
