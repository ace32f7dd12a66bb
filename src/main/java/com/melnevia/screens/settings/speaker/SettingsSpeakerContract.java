/*
 * Declares the two sides of the speaker availability settings screen: a View that draws a
 * SettingsResponse, locks or unlocks its controls and shows optional sections, and a Presenter
 * that sends each availability change and reloads the settings.
 */
package com.melnevia.screens.settings.speaker;

import com.melnevia.settings.response.SettingsResponse;
import com.melnevia.screens.settings.base.BaseSettingsContract;

public interface SettingsSpeakerContract
{

    interface View
        extends BaseSettingsContract.SettingsView
    {
        void renderSettings(SettingsResponse settingsResponse);

        void setControlsEnabled(boolean enabled);

        void setStatusVisible(boolean visible);

        void showPromotion();
    }

    interface Presenter
        extends BaseSettingsContract.SettingsPresenter
    {
        void setDndEnabled(boolean dndEnabled);

        void setPhoneEnabled(boolean phoneEnabled);

        void setVideoEnabled(boolean videoEnabled);

        /**
         * The fragment passes the spinner's HOUR_OF_DAY value, so hours run from 0 to 23.
         */
        void setFromHour(int hours);

        void setToHour(int hours);

        void setStatusOnline(final boolean statusOnline);

        void loadAvailabilityFlag();

        void refreshSettings();
    }

}
