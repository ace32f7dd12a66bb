package com.melnevia.screens.settings.speaker;

import com.google.common.base.Optional;
import com.melnevia.settings.request.SettingsRequest;
import com.melnevia.settings.response.SettingsResponse;

import g.b.K;

/**
 * Cached settings come from local storage; fetching and updating go through the API.
 */
public interface SettingsSpeakerRepository
{
    K<Optional<SettingsResponse>> getCachedSettings();

    void cacheSettings(SettingsResponse speakerSettings);

    K<SettingsResponse> fetchSettings();

    K<SettingsResponse.Availability> updateSettings(SettingsRequest request);
}
