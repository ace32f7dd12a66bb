/*
 * Maps a video-call error for Gson as an error code and a message. The constants are error_code
 * values that callers can compare with getErrorCode().
 */
package com.melnevia.model.profile.error;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VideoApiError {
    /**
     * Each code is a colon-separated string, so it must be compared whole with equals. A null
     * errorCode matches neither constant.
     */
    public static final String CANT_INITIATE_CONTACT_ERROR = "caller_cant_video_receiver:cant_initiate_contact";
    public static final String BUSY_ON_VIDEO_CALL_ERROR = "caller_cant_video:busy_on_video_call";

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "VideoAPIError(mErrorCode=" + getErrorCode() + ", mError=" + getError() + ")";
    }
}
