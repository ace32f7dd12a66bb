/*
 * Lists the three message classes; each constant's JSON name and literal are its lower-case name,
 * which lets getMessageClassType map a stored class by upper-casing it.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

public enum MessageType {
    @SerializedName("photo_message") PHOTO_MESSAGE("photo_message"),
    @SerializedName("message") MESSAGE("message"),
    @SerializedName("gift_message") GIFT_MESSAGE("gift_message");

    private final String mLiteral;

    MessageType(final String literal) {
        mLiteral = literal;
    }

    public String getLiteral() {
        return mLiteral;
    }
}
