/*
 * Sort choices for search results; Gson sends each one as its human-readable string, spaces
 * included, not as the constant name.
 */
package com.melnevia.network.api_model.search.lookup;

import com.google.gson.annotations.SerializedName;

public enum SortOrder {
    @SerializedName("Melnevia Formula") MELNEVIA_FORMULA,
    @SerializedName("Newest First") NEWEST_FIRST,
    @SerializedName("Birds of a Feather") BIRDS_OF_A_FEATHER,
    @SerializedName("Opposites Attract") OPPOSITES_ATTRACT,
    @SerializedName("Qualified Newest Search")  QUALIFIED_NEWEST
}
