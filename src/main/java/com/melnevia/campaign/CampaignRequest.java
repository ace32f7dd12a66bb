/*
 * Carries a campaign's max bid and budget as strings, which Gson writes under the keys max_bid and
 * budget.
 */
package com.melnevia.campaign;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public final class CampaignRequest {
    @SerializedName("max_bid")
    private String maxBid;

    @SerializedName("budget")
    private String budget;

    public CampaignRequest(String maxBid, String budget) {
        this.maxBid = maxBid;
        this.budget = budget;
    }

    @Override
    public String toString() {
        // Because this toString is written by hand, Lombok @Data does not generate its own.
        return "CampaignRequest(mMaxBid=" + getMaxBid() + ", mBudget=" + getBudget() + ")";
    }
}
