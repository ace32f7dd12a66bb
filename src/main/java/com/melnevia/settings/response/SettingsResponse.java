/*
 * Gson-mapped settings response with one availability block; Lombok @Data gives both classes
 * getters, setters, equals, hashCode and toString.
 */
package com.melnevia.settings.response;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.ToggleState;

import lombok.Data;

@Data
public class SettingsResponse {
    @SerializedName ("availability")
    private Availability mAvailability;

    @Data
    public static class Availability {
        @SerializedName ("phone")
        private ToggleState mPhone;

        @SerializedName ("video")
        private ToggleState mVideo;

        @SerializedName ("show_status")
        private ToggleState mShowStatus;

        @SerializedName ("quiet_time")
        private boolean mQuietTime;

        /**
         * Read as int, unlike the string quiet-time values the request sends, and under keys
         * without the request's local_ prefix.
         */
        @SerializedName ("quiet_time_start")
        private int mQuietTimeStart;

        @SerializedName ("quiet_time_end")
        private int mQuietTimeEnd;
    }
}
