/*
 * JSON key names shared by the request classes' @SerializedName annotations; they must stay
 * compile-time constants to be usable inside annotations.
 */
package com.melnevia.network.api_model.search.lookup;

public class SearchParameterKeys {
    /**
     * Changing a value renames that field's JSON key for both writing and reading.
     */
    public static final String minAgeKey = "min_age";

    public static final String maxAgeKey = "max_age";

    public static final String minPhonePriceKey = "min_mpd_phone_price";

    public static final String maxPhonePriceKey = "max_mpd_phone_price";

    public static final String minVideoPriceKey = "min_mpd_video_price";

    public static final String maxVideoPriceKey = "max_mpd_video_price";

    public static final String availableKey = "available";

    public static final String ethnicitiesKey = "ethnicities";

    public static final String languagesKey = "languages";

    public static final String excludeUserIdsKey = "exclude_user_ids";

    public static final String relationshipSpeedKey = "relationship_speed";

    public static final String sortByKey = "sort_by";

}
