/*
 * Describes where speaker settings come from: a local cache that may be empty, a network fetch,
 * and an availability update that returns the server's Availability.
 */
package com.melnevia.screens.settings.speaker;

import com.google.common.base.Optional;
import com.melnevia.settings.request.SettingsRequest;
import com.melnevia.settings.response.SettingsResponse;

import io.reactivex.Single;

public interface SettingsSpeakerRepository
{
    Single<Optional<SettingsResponse>> getCachedSettings();

    void cacheSettings(SettingsResponse speakerSettings);

    Single<SettingsResponse> fetchSettings();

    Single<SettingsResponse.Availability> updateSettings(SettingsRequest request);
}
