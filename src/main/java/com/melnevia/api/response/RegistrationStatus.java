/*
 * Gson-filled result of a registration check: a completion flag plus a URL list that is null if
 * the JSON omits the key.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationStatus {

    @SerializedName("urls")
    private List<String> urls;
    @SerializedName("completed_registration")
    private boolean completedRegistration;

    public List<String> getUrls() {
        return urls;
    }

    public boolean isCompletedRegistration() {
        return completedRegistration;
    }
}
