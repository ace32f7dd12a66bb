/*
 * Request body listing ids under the JSON key phrends_ids; the field is package-private and has no
 * setter.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhrendsIdsPayload {
    @SerializedName("phrends_ids")
    List<Long> phrendsIds;

    public PhrendsIdsPayload(List<Long> phrendsIds) {
        this.phrendsIds = phrendsIds;
    }
}
