/*
 * Holds the blockings_count value from a response; it reads 0 when the key is absent.
 */
package com.melnevia.api.response2;

import com.google.gson.annotations.SerializedName;

public class BlockingsCountResponse {
    @SerializedName("blockings_count")
    private int blockingsCount;

    public int getBlockingsCount() {
        return blockingsCount;
    }
}
