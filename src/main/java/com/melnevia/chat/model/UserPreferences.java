/*
 * Keeps four per-user boolean preference flags as a Realm object that Gson can fill from JSON. The
 * isX methods delegate to the getX accessors of the Realm proxy interface, and changes go through
 * the matching setX accessors. On a managed object a proxy overrides those accessors, so both
 * reads and writes reach the database rather than the plain fields.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.UserPreferencesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserPreferences extends RealmObject implements UserPreferencesRealmProxyInterface {

    public UserPreferences(){
        // Managed Realm proxies need their object context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Booleans default to false, so a fresh object, or one whose JSON omits a key, has that flag
     * off until JSON or a setter turns it on.
     */
    @SerializedName("hide_unstar_warning")
    private boolean hideUnstarWarning;

    @SerializedName("hide_close_chat_confirmation")
    private boolean hideCloseChatConfirmation;

    @SerializedName("do_not_send_missed_call_reminders")
    private boolean doNotSendMissedCallReminders;

    @SerializedName("has_seen_promoted_profiles_cta")
    private boolean hasSeenPromotedProfilesCta;

    /**
     * Each public getter reads through its accessor.
     */
    public boolean isDoNotSendMissedCallReminders() {
        return getDoNotSendMissedCallReminders();
    }

    public boolean isHideCloseChatConfirmation() {
        return getHideCloseChatConfirmation();
    }

    public boolean isHasSeenPromotedProfilesCta() {
        return getHasSeenPromotedProfilesCta();
    }

    public boolean isHideUnstarWarning() {
        return getHideUnstarWarning();
    }

    @Override
    public boolean getHideCloseChatConfirmation() {
        return hideCloseChatConfirmation;
    }

    @Override
    public boolean getHasSeenPromotedProfilesCta() {
        return hasSeenPromotedProfilesCta;
    }

    /**
     * On a managed object this write needs an open Realm write transaction, and so does each of
     * the other setters.
     */
    @Override
    public void setHasSeenPromotedProfilesCta(boolean hasSeenPromotedProfilesCta) {
        this.hasSeenPromotedProfilesCta = hasSeenPromotedProfilesCta;
    }

    @Override
    public boolean getHideUnstarWarning() {
        return hideUnstarWarning;
    }

    @Override
    public void setHideCloseChatConfirmation(boolean hideCloseChatConfirmation) {
        this.hideCloseChatConfirmation = hideCloseChatConfirmation;
    }

    @Override
    public boolean getDoNotSendMissedCallReminders() {
        return doNotSendMissedCallReminders;
    }

    @Override
    public void setDoNotSendMissedCallReminders(boolean doNotSendMissedCallReminders) {
        this.doNotSendMissedCallReminders = doNotSendMissedCallReminders;
    }

    @Override
    public void setHideUnstarWarning(boolean hideUnstarWarning) {
        this.hideUnstarWarning = hideUnstarWarning;
    }
}
