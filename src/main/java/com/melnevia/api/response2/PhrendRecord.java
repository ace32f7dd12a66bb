/*
 * One relationship entry between the current user and another user, parsed from JSON or built
 * through the Lombok all-arguments constructor. All thirteen fields are final and exposed only
 * through getters, with no setters. It bundles the other user, the relationship state, last
 * activity time and last message, a note, billing direction, block status, relationship strength,
 * volley count, relay numbers in both directions and whether contact may be initiated.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;
import com.melnevia.chat.model.DrinkTally;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Relay;
import com.melnevia.chat.model.UserPair;

import java.util.Date;

import lombok.AllArgsConstructor;

/**
 * Lombok generates a constructor taking the thirteen fields in declaration order, from id to
 * canInitiateContact, so reordering the fields changes its parameter order.
 */
@AllArgsConstructor
public class PhrendRecord {
    @SerializedName("id")
    private final long id;

    @SerializedName("state")
    private final String state;

    @SerializedName("phrend_user")
    private final PhrendUser phrendUser;

    @SerializedName("last_activity_at")
    private final Date lastActivityAt;

    @SerializedName("note")
    private final String note;

    @SerializedName("billing_direction")
    private final UserPair billingDirection;

    @SerializedName("blocked")
    private final boolean blocked;

    @SerializedName("relationship_strength")
    private final DrinkTally relationshipStrength;

    @SerializedName("last_message_content")
    private final String lastMessageContent;

    @SerializedName("volley_count")
    private final int volleyCount;

    @SerializedName("user_relay_number")
    private final Relay userRelayNumber;

    @SerializedName("inverse_user_relay_number")
    private final Relay inverseUserRelayNumber;

    @SerializedName("can_initiate_contact")
    private final boolean canInitiateContact;

    public UserPair getBillingDirection() {
        return billingDirection;
    }

    public long getId() {
        return id;
    }

    public Relay getInverseUserRelayNumber() {
        return inverseUserRelayNumber;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this record.
     */
    public Date getLastActivityAt() {
        return lastActivityAt;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public String getNote() {
        return note;
    }

    public PhrendUser getPhrendUser() {
        return phrendUser;
    }

    public DrinkTally getRelationshipStrength() {
        return relationshipStrength;
    }

    public String getState() {
        return state;
    }

    public Relay getUserRelayNumber() {
        return userRelayNumber;
    }

    public int getVolleyCount() {
        return volleyCount;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isCanInitiateContact() {
        return canInitiateContact;
    }
}
