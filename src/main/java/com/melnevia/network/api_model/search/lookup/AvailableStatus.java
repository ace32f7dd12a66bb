/*
 * Availability filters for searches, which Gson writes under their lowercase wire names.
 */
package com.melnevia.network.api_model.search.lookup;

import com.google.gson.annotations.SerializedName;

public enum AvailableStatus {
    @SerializedName("new_chat") NEW_CHAT,
    @SerializedName("phone") PHONE,
    @SerializedName("video") VIDEO
}
