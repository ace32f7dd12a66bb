/*
 * Maps a conference returned as JSON: its ids, authorized time, charge and price strings, type and
 * display name, duration, nested session, status and signature. Lombok @Data supplies the getters,
 * setters, equals and hashCode, and toString reads every field through those getters.
 */
package com.melnevia.video.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.VideoSession;

import lombok.Data;

@Data
public class Conference {

    @SerializedName("id")
    private long id;

    @SerializedName("authorized_seconds")
    private float authorizedSeconds;

    @SerializedName("charge")
    private String charge;

    @SerializedName("conference_type")
    private String conferenceType;

    @SerializedName("conference_type_display_name")
    private String conferenceTypeDisplayName;

    /**
     * Kept as the raw JSON string; nothing here parses it into a time.
     */
    @SerializedName("authorized_until")
    private String authorizedUntil;

    @SerializedName("duration_in_seconds")
    private int durationInSeconds;

    @SerializedName("price")
    private String price;

    @SerializedName("session")
    private VideoSession session;

    @SerializedName("session_id")
    private long sessionId;

    @SerializedName("status")
    private CallStatus status;

    @SerializedName("signature")
    private String signature;

    /**
     * Lombok skips generating its own toString when one is written, so these labels are what logs
     * show; the nested session prints through its own toString.
     */
    @Override
    public String toString() {
        return "Conference(mId=" + getId() + ", mAuthorizedSeconds=" + getAuthorizedSeconds() + ", mCharge=" + getCharge()
                + ", mConferenceType=" + getConferenceType() + ", mConferenceTypeDisplayName=" + getConferenceTypeDisplayName()
                + ", mAuthorizedUntil=" + getAuthorizedUntil() + ", mDurationInSeconds=" + getDurationInSeconds()
                + ", mPrice=" + getPrice() + ", mSession=" + getSession() + ", mSessionId=" + getSessionId()
                + ", mStatus=" + getStatus() + ", mSignature=" + getSignature() + ")";
    }

}
