/*
 * Request body that Gson serializes as a star_ids list of numeric ids, set once through the
 * constructor.
 */
package com.melnevia.starred.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StarIdsRequest {
    @SerializedName ("star_ids")
    List<Long> starIds;

    public StarIdsRequest(List<Long> starIds) {
        this.starIds = starIds;
    }
}
