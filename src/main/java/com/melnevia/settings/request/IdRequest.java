/*
 * Request body that Gson serializes to a single id field, settable after construction.
 */
package com.melnevia.settings.request;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Setter
public class IdRequest {
    @SerializedName ("id")
    private String mItemId;
}
