/*
 * Nested request body that Gson serializes as an availability object holding three toggle states,
 * a quiet-time switch and quiet-time start and end strings.
 */
package com.melnevia.settings.request;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.ToggleState;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Setter
public class SettingsRequest {
    @SerializedName ("availability")
    private AvailabilityRequest availability;

    /**
     * Only a no-arg constructor and setters, so callers fill it field by field.
     */
    @NoArgsConstructor
    @Setter
    public static class AvailabilityRequest {
        @SerializedName ("phone")
        private ToggleState phone;

        @SerializedName ("video")
        private ToggleState video;

        @SerializedName ("show_status")
        private ToggleState showStatus;

        /**
         * Boxed Boolean so it can stay null when unset, and Gson by default omits null fields, so
         * unset values are not sent.
         */
        @SerializedName ("quiet_time")
        private Boolean quietTime;

        @SerializedName ("local_quiet_time_end")
        private String localQuietTimeEnd;

        @SerializedName ("local_quiet_time_start")
        private String localQuietTimeStart;
    }
}
