/*
 * Request body for a report about one user: a reason, a free-text description and the reported
 * user's id, serialized as reason, description and reported_user_id.
 */
package com.melnevia.api.request;

import com.google.gson.annotations.SerializedName;

public class ReportPayload {
    @SerializedName("reason")
    private String reason;

    @SerializedName("description")
    private String description;

    /**
     * As a primitive long this is always present in the JSON, while either string may be null.
     */
    @SerializedName("reported_user_id")
    private long reportedUserId;

    public ReportPayload(String reason, String description, long reportedUserId) {
        this.reason = reason;
        this.description = description;
        this.reportedUserId = reportedUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportedUserId(long reportedUserId) {
        this.reportedUserId = reportedUserId;
    }
}
