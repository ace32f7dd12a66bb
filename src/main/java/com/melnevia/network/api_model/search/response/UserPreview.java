/*
 * Serializable, Gson-filled summary of a user holding a name, greeting, id, photo URLs, slug and
 * an age kept as a String.
 */
package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPreview implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("greeting")
    private String greeting;

    @SerializedName("id")
    private long id;

    @SerializedName("urls")
    private List<String> photoUrls;

    @SerializedName("slug")
    private String slug;

    @SerializedName("age")
    private String age;

    public String getName() {
        return name;
    }

    public String getGreeting() {
        return greeting;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns "" rather than null when the URL list is missing or empty, and otherwise the first
     * URL, so ["a", "b"] gives "a".
     */
    public String getFirstPhotoUrl() {
        return photoUrls == null || photoUrls.isEmpty() ? "" : photoUrls.get(0);
    }

    public String getSlug() {
        return slug;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public String getAge() {
        return age;
    }
}
