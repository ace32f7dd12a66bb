/*
 * Snapshot of page state parsed from JSON: the current and selected users, the selected
 * PhrendRecord, the active tab, prefilled text, a last-page flag and switches for starting video
 * or phone chats and showing notes or debugging. There are no setters, so every value comes from
 * deserialization, and absent boolean keys read as false.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;
import com.melnevia.chat.model.PhrendUser;

public class PageStateResponse {
    @SerializedName("has_phrends")
    private boolean hasPhrends;
    @SerializedName("current_user")
    private PhrendUser currentUser;
    @SerializedName("selected_user")
    private PhrendUser selectedUser;
    @SerializedName("selected_phrend")
    private PhrendRecord selectedPhrend;
    /**
     * Declared as Object, so Gson produces a map for a JSON object, a list for an array, a Double
     * for a number and a String for text, and callers must test the type before casting.
     */
    @SerializedName("search")
    private Object search;
    @SerializedName("current_tab")
    private String currentTab;
    @SerializedName("prepopulated_text")
    private String prepopulatedText;
    @SerializedName("is_last_page")
    private boolean isLastPage;
    @SerializedName("initiate_video_chat")
    private boolean initiateVideoChat;
    @SerializedName("initiate_phone_chat")
    private boolean initiatePhoneChat;
    @SerializedName("show_notes")
    private boolean showNotes;
    @SerializedName("show_debugging")
    private boolean showDebugging;

    public PageStateResponse() {
    }

    public String getCurrentTab() {
        return currentTab;
    }

    public PhrendUser getCurrentUser() {
        return currentUser;
    }

    public String getPrepopulatedText() {
        return prepopulatedText;
    }

    public Object getSearch() {
        return search;
    }

    public PhrendRecord getSelectedPhrend() {
        return selectedPhrend;
    }

    public PhrendUser getSelectedUser() {
        return selectedUser;
    }

    public boolean hasPhrends() { return hasPhrends; }

    public boolean isInitiatePhoneChat() {
        return initiatePhoneChat;
    }

    public boolean isInitiateVideoChat() {
        return initiateVideoChat;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isShowDebugging() {
        return showDebugging;
    }

    public boolean isShowNotes() {
        return showNotes;
    }
}
