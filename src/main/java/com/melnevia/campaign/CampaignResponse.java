/*
 * Holds a campaign as Gson reads it from JSON: ids, money amounts kept as strings, the latest
 * event and a status enum. Helper methods turn the original bid into a float and read two flags
 * from the latest event text. The nested enum maps the API status onto PlaybackState. Lombok @Data
 * supplies the accessors that the helpers and toString call.
 */
package com.melnevia.campaign;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.PlaybackState;
import com.melnevia.screens.promotion.PriceParser;

import lombok.Data;

@Data
public final class CampaignResponse {

    private static final String DAILY_BUDGET_DEPLETED_STATUS = "daily_budget_depleted";
    private static final String OUT_OF_FUNDS_STATUS = "out_of_funds";

    @SerializedName("id")
    private long id;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("max_bid")
    private String maxBid;

    @SerializedName("original_max_bid")
    private String originalMaxBid;

    @SerializedName("budget_remaining")
    private String budgetRemaining;

    @SerializedName("original_budget")
    private String originalBudget;

    @SerializedName("latest_event_was")
    private String latestEventWas;

    /**
     * Starts as STOPPED, so an object whose JSON has no status key still reports STOPPED.
     */
    @SerializedName("status")
    private CampaignApiStatus status = CampaignApiStatus.STOPPED;

    private boolean inEditMode = false;

    public float getOriginalMaxBidAsFloat() {
        return PriceParser.parseMoney(originalMaxBid);
    }

    public boolean isDailyBudgetDepleted() {
        // The comparison ignores case, so DAILY_BUDGET_DEPLETED also matches. A null latest event
        // gives false, because equalsIgnoreCase(null) returns false.
        return DAILY_BUDGET_DEPLETED_STATUS.equalsIgnoreCase(getLatestEventWas());
    }

    public boolean isOutOfFunds() {
        return OUT_OF_FUNDS_STATUS.equalsIgnoreCase(getLatestEventWas());
    }

    @Override
    public String toString() {
        return "CampaignResponse(mId=" + getId() + ", mUserId=" + getUserId() + ", mMaxBid=" + getMaxBid()
                + ", mOriginalMaxBid=" + getOriginalMaxBid() + ", mBudgetRemaining=" + getBudgetRemaining()
                + ", mOriginalBudget=" + getOriginalBudget() + ", mLatestEventWas=" + getLatestEventWas()
                + ", mStatus=" + getStatus() + ", mIsInEditMode=" + isInEditMode() + ")";
    }

    public enum CampaignApiStatus {
        @SerializedName("started")
        STARTED,
        @SerializedName("paused")
        PAUSED,
        @SerializedName("stopped")
        STOPPED,
        @SerializedName("unavailable")
        UNAVAILABLE;

        public PlaybackState toCampaignStatus() {
            switch (this) {
                case STARTED:
                    return PlaybackState.STARTED;
                case PAUSED:
                    return PlaybackState.PAUSED;
                case STOPPED:
                    return PlaybackState.STOPPED;
                case UNAVAILABLE:
                    return PlaybackState.UNAVAILABLE;
                // Reached only if a constant is added without a case of its own; each of the four
                // current constants maps to the state with the same name.
                default: return PlaybackState.UNDEFINED;
            }
        }
    }
}
