/*
 * Maps a response that holds a video session and a refill link. Lombok @Getter generates the
 * getSession and getRefillLink methods that toString calls, and with no setters Gson fills both
 * fields by reflection.
 */
package com.melnevia.video.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.call.model.VideoSession;

import lombok.Getter;

@Getter
public class VideoSessionResponse {

    @SerializedName("session")
    private VideoSession session;

    @SerializedName("refill_link")
    private String refillLink;

    @Override
    public String toString() {
        return "VideoSessionResponse(mVideoSession=" + getSession() + ", mRefillLink=" + getRefillLink() + ")";
    }

}
