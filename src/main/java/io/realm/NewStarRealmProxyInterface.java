/*
 * Declares the get and set accessors for three stored fields of a NewStar object: the Starrer
 * link, the createdAt string and the long mId.
 */
package io.realm;

import com.melnevia.starred.model.Starrer;

/**
 * Accessors for the starrer, createdAt and mId fields of a proxy.
 */
public interface NewStarRealmProxyInterface {
    Starrer realmGet$starrer();

    void realmSet$starrer(Starrer value);

    String realmGet$createdAt();

    void realmSet$createdAt(String value);

    long realmGet$mId();

    void realmSet$mId(long value);
}
