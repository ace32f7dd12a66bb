/*
 * Read-only view of a user's preference settings decoded by Gson: visibility and photo status as
 * strings, three boolean switches and a nested PhoneNumber.
 */
package com.melnevia.profile;

import com.google.gson.annotations.SerializedName;
import com.melnevia.api.response.PhoneNumber;

public class UserPreferences {

    @SerializedName("id")
    private long id;

    @SerializedName("visibility")
    private String visibility;

    @SerializedName("profile_photo_status")
    private String profilePhotoStatus;

    /**
     * Booleans missing from the JSON stay false, and missing strings or phone stay null.
     */
    @SerializedName("profile_photo")
    private boolean profilePhoto;

    @SerializedName("greeting")
    private boolean greeting;

    @SerializedName("quiz")
    private boolean quiz;

    @SerializedName("phone")
    private PhoneNumber phone;

    public long getId() {
        return id;
    }

    public PhoneNumber getPhone() {
        return phone;
    }

    public String getProfilePhotoStatus() {
        return profilePhotoStatus;
    }

    public String getVisibility() {
        return visibility;
    }

    public boolean isGreeting() {
        return greeting;
    }

    public boolean isProfilePhoto() {
        return profilePhoto;
    }

    public boolean isQuiz() {
        return quiz;
    }
}
