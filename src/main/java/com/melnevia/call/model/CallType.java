/*
 * Call kinds keyed by number: Gson reads the JSON values "0" and "1" as VIDEO and AUDIO, and
 * getValue returns the int form.
 */
package com.melnevia.call.model;

import com.google.gson.annotations.SerializedName;

public enum CallType {
    @SerializedName("0")
    VIDEO(0),
    @SerializedName("1")
    AUDIO(1);

    private final int mValue;

    CallType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
