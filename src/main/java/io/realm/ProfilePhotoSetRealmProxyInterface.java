package io.realm;

/**
 * Accessors for the managed fields, implemented by {@code q0}.
 */
public interface ProfilePhotoSetRealmProxyInterface {

    /**
     * Getter for the string list field; h1 is its setter.
     */
    RealmList<String> U2();

    void h1(RealmList<String> value);

    long realmGet$mId();

    void realmSet$mId(long value);
}
