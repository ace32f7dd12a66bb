/*
 * Per-seeker figures parsed from JSON, with float amounts for calls, gifts, paid messages, video
 * chats and a total, plus a card_on_file count, a days_since_last count and profile details.
 * Lombok supplies getters, equals, hashCode and an all-arguments constructor, next to an explicit
 * empty constructor.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class SeekerStats implements Serializable {

    @SerializedName("calls_amount")
    private float callsAmount;

    @SerializedName("card_on_file")
    private int cardOnFile;

    @SerializedName("days_since_last")
    private int daysSinceLast;

    @SerializedName("gifts_amount")
    private float giftsAmount;

    @SerializedName("paid_messages_amount")
    private float paidMessagesAmount;

    @SerializedName("profile_photo_url")
    private String profilePhotoUrl;

    @SerializedName("seeker")
    private String seeker;

    @SerializedName("seeker_id")
    private long seekerId;

    @SerializedName("tot_amount")
    private float totAmount;

    @SerializedName("video_chat_amount")
    private float videoChatAmount;

    /**
     * Transient, so Gson and Java serialization skip it and Lombok's equals and hashCode ignore
     * it.
     */
    private transient boolean isFlagged;

    public SeekerStats() {

    }

    /**
     * Any positive card_on_file count reads as true, so 0 or a negative value means no card.
     */
    public boolean hasCardOnFile() {
        return cardOnFile > 0;
    }

    public void setFlagged(boolean flag) {
        isFlagged = flag;
    }
}
