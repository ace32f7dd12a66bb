// Stand-in for the Intercom SDK's user registration (not served here).
package io.intercom.android.sdk.identity;

public class Registration {

    public static Registration create() {
        return new Registration();
    }

    /**
     * Ignores the ID here, unlike Intercom's registration, which keeps it.
     */
    public Registration withUserId(String userId) {
        return this;
    }
}
