/*
 * Thin wrappers over the Intercom client: registration identifies the user by the decimal string
 * of their id, and logout clears that identity.
 */
package com.melnevia.util;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

/**
 * Ties the Intercom messenger to the signed-in user.
 */
public class IntercomUtils {

    private IntercomUtils() {
    }

    public static void registerIntercomUser(long userId) {
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(String.valueOf(userId)));
    }

    public static void logoutIntercom() {
        Intercom.client().logout();
    }
}
