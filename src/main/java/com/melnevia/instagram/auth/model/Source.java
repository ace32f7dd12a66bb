/*
 * Marks where an item comes from, and Gson reads and writes it as "facebook" or "instagram".
 */
package com.melnevia.instagram.auth.model;

import com.google.gson.annotations.SerializedName;

public enum Source {
    @SerializedName("facebook") FACEBOOK,
    @SerializedName("instagram") INSTAGRAM;
}
