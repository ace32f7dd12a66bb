/*
 * Gson model of a stored photo with its ids, URL, content type and Source; Lombok adds the
 * getters, and url is the only field with a setter.
 */
package com.melnevia.instagram.photos.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.instagram.auth.model.Source;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode(of = "photoId")
public class Photo implements Serializable {

    /**
     * The generated equals and hashCode use only this field, so two photos with the same id are
     * equal even if their URLs differ.
     */
    @SerializedName("id")
    private long photoId;

    @SerializedName("source_id")
    private String sourceId;

    @SerializedName("user_id")
    private long userId;

    @Setter
    @SerializedName("url")
    private String url;

    @SerializedName("photo_content_type")
    private String contentType;

    @SerializedName("source")
    private Source source;
}
