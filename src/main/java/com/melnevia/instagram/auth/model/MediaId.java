/*
 * Gson target that reads the "id" property of a JSON object into a string.
 */
package com.melnevia.instagram.auth.model;

import com.google.gson.annotations.SerializedName;

public class MediaId {

    @SerializedName("id")
    String id;

    public String getId() {
        return id;
    }
}
