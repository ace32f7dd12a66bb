/*
 * Robolectric shadow for AesUtils that replaces its static setup and key lookup in JVM tests.
 */
package com.melnevia.util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native "key" library (only the device build carries it), so AesUtils can't load
 * it: here its loading is skipped and asking for the key fails as an Exception, which the app's
 * callers of AesUtils.decrypt already handle.
 */
@Implements(AesUtils.class)
public class ShadowAesUtils {

    /**
     * Robolectric runs this empty body in place of the class's static initializer.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Every call that needs the key fails here.
     */
    @Implementation
    protected static byte[] getKey() {
        throw new IllegalStateException("no native key library in this host");
    }
}
