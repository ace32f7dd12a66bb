/*
 * Wraps a photo id string so that Gson writes it as a JSON object with one "id" property.
 */
package com.melnevia.instagram.photos.model;

import com.google.gson.annotations.SerializedName;

public class PhotoId {

    @SerializedName("id")
    private final String id;

    public PhotoId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
