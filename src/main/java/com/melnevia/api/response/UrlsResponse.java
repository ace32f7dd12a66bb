/*
 * Gson-filled pair of a URL list and a skipped flag; when their keys are missing, the list is null
 * and the flag is false.
 */
package com.melnevia.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrlsResponse {

    @SerializedName("urls")
    private List<String> urls;
    @SerializedName("skipped")
    private boolean skipped;

    public List<String> getUrls() {
        return urls;
    }

    public boolean isSkipped() {
        return skipped;
    }
}
