/*
 * Builds the request body that names a video session and the call type for a conference, which
 * Gson writes as session_id and conference_type. The setters let either value be changed after
 * construction.
 */
package com.melnevia.video.request;

import com.google.gson.annotations.SerializedName;
import com.melnevia.call.model.CallType;

public class ConferenceRequest {

    @SerializedName("session_id")
    private long sessionId;

    @SerializedName("conference_type")
    private CallType conferenceType;

    public ConferenceRequest(long sessionId, CallType type) {
        this.sessionId = sessionId;
        conferenceType = type;
    }

    public void setConferenceType(CallType conferenceType) {
        this.conferenceType = conferenceType;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
