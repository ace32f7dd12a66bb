/*
 * Sends one flag string under the key flag; the class declares no getter.
 */
package com.melnevia.profile;

import com.google.gson.annotations.SerializedName;

public class UserFlags {

    @SerializedName("flag")
    private String flag;

    public UserFlags(String flag) {
        this.flag = flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
