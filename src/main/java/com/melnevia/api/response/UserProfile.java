/*
 * Gson-filled profile wrapper that pairs an age, zero when absent, with a nested Profile parsed
 * from the basic_info key.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.profile.Profile;

public class UserProfile {

    @SerializedName("age")
    private int age;
    @SerializedName("basic_info")
    private Profile basicInfo;

    public int getAge() {
        return age;
    }

    public Profile getBasicInfo() {
        return basicInfo;
    }
}
