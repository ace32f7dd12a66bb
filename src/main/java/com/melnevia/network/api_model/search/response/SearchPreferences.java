/*
 * Plain Gson holder for the preference ranges of a search: age bounds, the accepted relationship
 * speeds as ApproachStyle values, and lower and upper price bounds for phone and video, each
 * exposed read-only through a getter.
 */
package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.network.api_model.search.ApproachStyle;

import java.util.Set;

public class SearchPreferences {

    @SerializedName("min_age")
    private int minAge;

    @SerializedName("max_age")
    private int maxAge;

    /**
     * Gson fills this set from the JSON array, and it stays null when the key is absent. The
     * getter hands back this same set, not a copy.
     */
    @SerializedName("relationship_speed")
    private Set<ApproachStyle> relationshipSpeeds;

    @SerializedName("min_mdp_phone_price")
    private int minPhonePrice;

    @SerializedName("max_mdp_phone_price")
    private int maxPhonePrice;

    @SerializedName("min_mdp_video_price")
    private int minVideoPrice;

    @SerializedName("max_mdp_video_price")
    private int maxVideoPrice;

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public Set<ApproachStyle> getRelationshipSpeeds() {
        return relationshipSpeeds;
    }

    public int getMinPhonePrice() {
        return minPhonePrice;
    }

    public int getMaxPhonePrice() {
        return maxPhonePrice;
    }

    public int getMinVideoPrice() {
        return minVideoPrice;
    }

    public int getMaxVideoPrice() {
        return maxVideoPrice;
    }
}
