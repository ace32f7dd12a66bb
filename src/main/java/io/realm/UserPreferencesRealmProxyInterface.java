/*
 * Declares a getter and a matching setter for each of four booleans. Callers can read and write
 * all four values through this type without depending on the implementing class.
 */
package io.realm;

/**
 * Accessors for the four "Flags" booleans, implemented by the proxy UserPreferencesRealmProxy.
 */
public interface UserPreferencesRealmProxyInterface {
    boolean getDoNotSendMissedCallReminders();

    boolean getHideCloseChatConfirmation();

    boolean getHasSeenPromotedProfilesCta();

    boolean getHideUnstarWarning();

    void setDoNotSendMissedCallReminders(boolean value);

    void setHideCloseChatConfirmation(boolean value);

    void setHasSeenPromotedProfilesCta(boolean value);

    void setHideUnstarWarning(boolean value);
}
