/*
 * Maps a card-operation error for Gson: the operation name, plus "errors" as one string rather
 * than the per-field lists used by ApiError.Errors.
 */
package com.melnevia.model.profile.error;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreditCardApiError {
    @SerializedName("operation")
    private String operation;

    @SerializedName("errors")
    private String errors;

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        // The label text is printed exactly as written here, so log searches must match it.
        return "CredidCardAPIError(mOperation=" + getOperation() + ", mError=" + getErrors() + ")";
    }
}
