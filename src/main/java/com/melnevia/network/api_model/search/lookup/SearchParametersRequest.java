/*
 * Carries the base search filters: age range, relationship speeds, phone and video price ranges,
 * and paging. Gson writes each one under a key from SearchParameterKeys or under a literal key.
 * Lombok @Data supplies getters, setters, equals and hashCode, while toString is written by hand.
 * Instances come from the all-field constructor, from saved SearchPreferences, or empty from the
 * no-arg constructor, and FilterSearchParametersRequest adds further filters on top.
 */
package com.melnevia.network.api_model.search.lookup;

import com.google.gson.annotations.SerializedName;
import com.melnevia.network.api_model.search.ApproachStyle;
import com.melnevia.network.api_model.search.response.SearchPreferences;

import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SearchParametersRequest {

    @SerializedName(SearchParameterKeys.minAgeKey)
    private int minAge;

    @SerializedName(SearchParameterKeys.maxAgeKey)
    private int maxAge;

    @SerializedName(SearchParameterKeys.relationshipSpeedKey)
    private Set<ApproachStyle> relationshipSpeeds;

    @SerializedName(SearchParameterKeys.minPhonePriceKey)
    private int minPhonePrice;

    @SerializedName(SearchParameterKeys.maxPhonePriceKey)
    private int maxPhonePrice;

    @SerializedName(SearchParameterKeys.minVideoPriceKey)
    private int minVideoPrice;

    @SerializedName(SearchParameterKeys.maxVideoPriceKey)
    private int maxVideoPrice;

    /**
     * Paging keys are literals here rather than entries in SearchParameterKeys.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("page_size")
    private int pageSize;

    /**
     * Stores the speeds set reference as given, without copying it.
     */
    public SearchParametersRequest(final int minAge,
                                   final int maxAge,
                                   final Set<ApproachStyle> relationshipSpeeds,
                                   final int minPhonePrice,
                                   final int maxPhonePrice,
                                   final int minVideoPrice,
                                   final int maxVideoPrice,
                                   final int page,
                                   final int pageSize) {
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.relationshipSpeeds = relationshipSpeeds;
        this.minPhonePrice = minPhonePrice;
        this.maxPhonePrice = maxPhonePrice;
        this.minVideoPrice = minVideoPrice;
        this.maxVideoPrice = maxVideoPrice;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fails with NullPointerException on null preferences. page and pageSize are not set here, so
     * they stay 0 until the setters change them. The speeds set is shared with the preferences
     * object.
     */
    public SearchParametersRequest(final SearchPreferences userSearchPreferences) {
        this.minAge = userSearchPreferences.getMinAge();
        this.maxAge = userSearchPreferences.getMaxAge();
        this.relationshipSpeeds = userSearchPreferences.getRelationshipSpeeds();
        this.minPhonePrice = userSearchPreferences.getMinPhonePrice();
        this.maxPhonePrice = userSearchPreferences.getMaxPhonePrice();
        this.minVideoPrice = userSearchPreferences.getMinVideoPrice();
        this.maxVideoPrice = userSearchPreferences.getMaxVideoPrice();
    }

    @Override
    public String toString() {
        // Lombok skips generating toString because this one exists. Its labels differ from the
        // field names, and since the subclass does not override it, filter requests print only
        // these base fields.
        return "DefaultSearchParametersRequest(mMinAge=" + this.getMinAge() + ", mMaxAge=" + this.getMaxAge() + ", mRelationshipSpeed=" + this.getRelationshipSpeeds() + ", mMinPhonePrice=" + this.getMinPhonePrice() + ", mMaxPhonePrice=" + this.getMaxPhonePrice() + ", mMinVideoPrice=" + this.getMinVideoPrice() + ", mMaxVideoPrice=" + this.getMaxVideoPrice() + ", mPage=" + this.getPage() + ", mPageSize=" + this.getPageSize() + ")";
    }
}
