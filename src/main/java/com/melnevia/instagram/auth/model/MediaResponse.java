/*
 * Gson model of a media listing: the "data" array becomes a list of MediaItem, each with its id,
 * media URL and type.
 */
package com.melnevia.instagram.auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaResponse {

    @SerializedName("data")
    private List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }

    /**
     * Gson matches JSON strings to these constants by their SerializedName, so "CAROUSEL_ALBUM"
     * becomes CAROUSEL; a string not listed here is read as null.
     */
    public enum MediaType {
        @SerializedName("CAROUSEL_ALBUM")
        CAROUSEL,
        @SerializedName("VIDEO")
        VIDEO,
        @SerializedName("IMAGE")
        IMAGE
    }

    public static class MediaItem {

        @SerializedName("id")
        private String mediaId;

        @SerializedName("media_type")
        private MediaType mediaType;

        @SerializedName("media_url")
        private String mediaUrl;

        public String getMediaId() {
            return mediaId;
        }

        public MediaType getMediaType() {
            return mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
