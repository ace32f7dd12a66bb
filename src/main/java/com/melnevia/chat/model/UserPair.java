/*
 * Holds a server record that links two users within a domain, recording who initiated and who
 * responded and when the record was created and updated. Every field is final and set once by the
 * constructor, and Serializable lets the whole record pass through Java serialization.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UserPair implements Serializable {

    @SerializedName("id")
    private final long id;
    @SerializedName("domain_id")
    private final long domainId;
    @SerializedName("lesser_user_id")
    private final long lesserUserId;
    @SerializedName("greater_user_id")
    private final long greaterUserId;
    @SerializedName("initiator_id")
    private final long initiatorId;
    @SerializedName("responder_id")
    private final long responderId;
    @SerializedName("created_at")
    private final Date createdAt;
    @SerializedName("updated_at")
    private final Date updatedAt;

    /**
     * Copies each argument as given; nothing checks that the lesser/greater ids and the
     * initiator/responder ids name the same two users, or that lesserUserId is the smaller id.
     */
    public UserPair(long id, long domainId, long lesserUserId, long greaterUserId, long initiatorId, long responderId,
                    Date createdAt, Date updatedAt) {
        this.id = id;
        this.domainId = domainId;
        this.lesserUserId = lesserUserId;
        this.greaterUserId = greaterUserId;
        this.initiatorId = initiatorId;
        this.responderId = responderId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getDomainId() {
        return domainId;
    }

    public long getGreaterUserId() {
        return greaterUserId;
    }

    public long getId() {
        return id;
    }

    public long getInitiatorId() {
        return initiatorId;
    }

    public long getLesserUserId() {
        return lesserUserId;
    }

    public long getResponderId() {
        return responderId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

}
