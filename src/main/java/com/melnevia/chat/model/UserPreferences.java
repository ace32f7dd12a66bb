package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.f0;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted flags with public getters only. Writes go through the overridden setters below.
 */
public class UserPreferences extends RealmObject implements f0 {

    public UserPreferences(){
        // Managed Realm proxies need their object context set up on creation.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @SerializedName("hide_unstar_warning")
    private boolean hideUnstarWarning;

    @SerializedName("hide_close_chat_confirmation")
    private boolean hideCloseChatConfirmation;

    @SerializedName("do_not_send_missed_call_reminders")
    private boolean doNotSendMissedCallReminders;

    @SerializedName("has_seen_promoted_profiles_cta")
    private boolean hasSeenPromotedProfilesCta;

    /**
     * Each public getter reads through its accessor. e3, H1, S2 and T2 return
     * doNotSendMissedCallReminders, hideCloseChatConfirmation, hasSeenPromotedProfilesCta and
     * hideUnstarWarning.
     */
    public boolean isDoNotSendMissedCallReminders() {
        return e3();
    }

    public boolean isHideCloseChatConfirmation() {
        return H1();
    }

    public boolean isHasSeenPromotedProfilesCta() {
        return S2();
    }

    public boolean isHideUnstarWarning() {
        return T2();
    }

    @Override
    public boolean H1() {
        return hideCloseChatConfirmation;
    }

    @Override
    public boolean S2() {
        return hasSeenPromotedProfilesCta;
    }

    /**
     * T1 sets hasSeenPromotedProfilesCta, U sets hideCloseChatConfirmation, f1 sets
     * doNotSendMissedCallReminders, and h0 sets hideUnstarWarning.
     */
    @Override
    public void T1(boolean hasSeenPromotedProfilesCta) {
        this.hasSeenPromotedProfilesCta = hasSeenPromotedProfilesCta;
    }

    @Override
    public boolean T2() {
        return hideUnstarWarning;
    }

    @Override
    public void U(boolean hideCloseChatConfirmation) {
        this.hideCloseChatConfirmation = hideCloseChatConfirmation;
    }

    @Override
    public boolean e3() {
        return doNotSendMissedCallReminders;
    }

    @Override
    public void f1(boolean doNotSendMissedCallReminders) {
        this.doNotSendMissedCallReminders = doNotSendMissedCallReminders;
    }

    @Override
    public void h0(boolean hideUnstarWarning) {
        this.hideUnstarWarning = hideUnstarWarning;
    }
}
