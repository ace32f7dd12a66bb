/*
 * Lists the call states the server can report. Gson maps each JSON string to a constant by its
 * SerializedName, so an unrecognised string yields null rather than an exception.
 */
package com.melnevia.call.model;

import com.google.gson.annotations.SerializedName;

public enum CallStatus {
    @SerializedName("requested")
    REQUESTED("requested"),
    @SerializedName("publishing")
    PUBLISHING("publishing"),
    @SerializedName("precharging")
    PRECHARGING("precharging"),
    @SerializedName("recharging")
    RECHARGING("recharging"),
    @SerializedName("started")
    STARTED("started"),
    @SerializedName("unstarted")
    UNSTARTED("unstarted"),
    @SerializedName("failed")
    FAILED("failed"),
    @SerializedName("ended")
    ENDED("ended"),
    @SerializedName("missed")
    MISSED("missed"),
    @SerializedName("declined")
    DECLINED("declined"),
    @SerializedName("completed")
    COMPLETED("completed");

    /**
     * Holds the same text as the SerializedName, so getLiteral gives the status string without
     * Gson; the two must match when a constant is added.
     */
    private final String mLiteral;

    CallStatus(String literal) {
        mLiteral = literal;
    }

    public String getLiteral() {
        return mLiteral;
    }
}
