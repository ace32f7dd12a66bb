/*
 * Immutable Gson-mapped record that links two user ids to a relay id and a nested RelayNumber,
 * which carries the number both raw and formatted.
 */
package com.melnevia.chat.model;

import com.google.gson.annotations.SerializedName;

public class Relay {

    @SerializedName("id")
    private final long id;

    @SerializedName("user_id")
    private final long userId;

    @SerializedName("other_user_id")
    private final long otherUserId;

    @SerializedName("relay_number")
    private final RelayNumber relayNumber;

    public Relay(long id, long userId, long otherUserId, RelayNumber relayNumber) {
        this.id = id;
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.relayNumber = relayNumber;
    }

    public long getId() {
        return id;
    }

    public long getOtherUserId() {
        return otherUserId;
    }

    public RelayNumber getRelayNumber() {
        return relayNumber;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Static nested type that Gson fills from the relay_number object. It has no constructor or
     * setters, so keys missing from the JSON leave Java defaults: 0 for id and null for both
     * strings.
     */
    public static class RelayNumber {
        @SerializedName("id")
        private long id;

        @SerializedName("number")
        private String number;

        @SerializedName("formatted_number")
        private String formattedNumber;

        public String getFormattedNumber() {
            return formattedNumber;
        }

        public long getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }
    }
}
