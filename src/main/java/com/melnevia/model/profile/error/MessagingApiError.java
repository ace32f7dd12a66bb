/*
 * Maps a messaging error for Gson: a numeric result code, an error string read from the JSON key
 * "errors", and an optional auto-login link. The constants give result codes to compare with
 * getResultCode().
 */
package com.melnevia.model.profile.error;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MessagingApiError {
    /**
     * These values are compared against resultCode. When "result_code" is absent it stays 0, which
     * matches none of them.
     */
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_2 = 2;
    public static final int RESULT_CODE_8 = 8;
    public static final int RESULT_CODE_12 = 12;
    public static final int RESULT_CODE_13 = 13;

    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("errors")
    private String error;

    @SerializedName("auto_login_link")
    private String autoLoginLink;

    public String getAutoLoginLink() {
        return autoLoginLink;
    }

    public String getError() {
        return error;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setAutoLoginLink(String autoLoginLink) {
        this.autoLoginLink = autoLoginLink;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "MessagingAPIError(mResultCode=" + getResultCode() + ", mError=" + getError() + ", mAutoLoginLink="
                + getAutoLoginLink() + ")";
    }
}
