/*
 * Immutable Gson response carrying one flag read from the earned_or_called key.
 */
package com.melnevia.rating;

import com.google.gson.annotations.SerializedName;

import lombok.Value;

@Value
public class ShowRatingStatusResponse {
    @SerializedName ("earned_or_called")
    private boolean isRateAllowed;
}
