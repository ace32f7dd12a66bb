/*
 * Models one video call session as Gson reads it: participants, status, connection credentials, a
 * token for each side, consumed funds and timestamps. Lombok's Data generates getters, setters,
 * equals and hashCode, and the helper methods read the fields through those getters. isActive,
 * isInProgress and isAwaitingReceiver derive call state from the status and the token fields, and
 * toString is written by hand.
 */
package com.melnevia.call.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@EqualsAndHashCode
@Data
public class VideoSession {

    @SerializedName("id")
    private long id;
    @SerializedName("caller_id")
    private long callerId;
    @SerializedName("receiver_id")
    private long receiverId;
    @SerializedName("status")
    private CallStatus status;
    @SerializedName("secret_for_caller")
    private String secretForCaller;
    @SerializedName("api_key")
    private String apiKey;
    @SerializedName("tokbox_session_id")
    private String tokboxSessionId;
    @SerializedName("token_for_caller")
    private TokboxToken tokenForCaller;
    @SerializedName("token_for_receiver")
    private TokboxToken tokenForReceiver;
    @SerializedName("funds_consumed_by_ended_conferences")
    private String fundsConsumedByEndedConferences;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * True unless status is one of the five final states. REQUESTED, PUBLISHING and UNSTARTED
     * count as active, and so does a null status from a missing key.
     */
    public boolean isActive() {
        final CallStatus status = getStatus();

        return (status != CallStatus.ENDED)
            && (status != CallStatus.FAILED)
            && (status != CallStatus.MISSED)
            && (status != CallStatus.DECLINED)
            && (status != CallStatus.COMPLETED);
    }

    /**
     * True only for STARTED, PRECHARGING and RECHARGING, so every in-progress session is also
     * active, while REQUESTED is active without being in progress.
     */
    public boolean isInProgress() {
        final CallStatus status = getStatus();

        return (status == CallStatus.STARTED)
            || (status == CallStatus.RECHARGING)
            || (status == CallStatus.PRECHARGING);
    }

    /**
     * Decided from the tokens alone, not from status: the caller's token must be present and the
     * receiver's must be null. A session with neither token returns false.
     */
    public boolean isAwaitingReceiver() {
        return getTokenForReceiver() == null && getTokenForCaller() != null;
    }

    /**
     * Builds the text through the getters and labels each value with an m-prefixed name.
     */
    @Override
    public String toString() {
        return "VideoSession(mId=" + getId() + ", mCallerId=" + getCallerId() + ", mReceiverId=" + getReceiverId()
            + ", mStatus=" + getStatus() + ", mSecretForCaller=" + getSecretForCaller() + ", mApiKey=" + getApiKey()
            + ", mTokboxSessionId=" + getTokboxSessionId() + ", mTokenForCaller=" + getTokenForCaller()
            + ", mTokenForReceiver=" + getTokenForReceiver() + ", mFundsConsumedByEndedConferences="
            + getFundsConsumedByEndedConferences() + ", mCreatedAt=" + getCreatedAt() + ", mUpdatedAt="
            + getUpdatedAt() + ")";
    }

    /**
     * Wraps the token id nested under each token key. Lombok supplies only getTokboxTokenId, so
     * its toString in the session text is Object's default.
     */
    @Getter
    public static class TokboxToken {

        @SerializedName("tokbox_token_id")
        private String tokboxTokenId;
    }
}
