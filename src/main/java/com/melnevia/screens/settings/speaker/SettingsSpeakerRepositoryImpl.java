/*
 * Implements the repository with a Gson-serialized copy of the settings, stored in app preferences
 * under one key, and passes network calls straight to CardSettingsApi. getCachedSettings reads and
 * parses the stored JSON when the method is called, not when the Single is subscribed, and wraps
 * the result in an Optional.
 */
package com.melnevia.screens.settings.speaker;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.settings.request.SettingsRequest;
import com.melnevia.settings.response.SettingsResponse;
import com.melnevia.util.AppPrefs;

import io.reactivex.Single;

public class SettingsSpeakerRepositoryImpl
    implements SettingsSpeakerRepository
{

    private final CardSettingsApi api;

    private final Gson gson;

    private final Context context;

    public SettingsSpeakerRepositoryImpl(final CardSettingsApi api, final Gson gson, final Context context)
    {
        this.api = api;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public Single<Optional<SettingsResponse>> getCachedSettings()
    {
        final String json = AppPrefs.getString(context, "PREF_SPEAKER_SETTINGS");
        // Gson returns null for a null string, which fromNullable turns into an absent Optional;
        // JSON that cannot be parsed throws here instead of reaching the Single.
        return Single.just(Optional.fromNullable(gson.fromJson(json, SettingsResponse.class)));
    }

    @Override
    public void cacheSettings(final SettingsResponse speakerSettings)
    {
        // Replaces the whole stored object each time, so callers pass the full, updated response.
        AppPrefs.putString(context, "PREF_SPEAKER_SETTINGS", gson.toJson(speakerSettings));
    }

    @Override
    public Single<SettingsResponse> fetchSettings()
    {
        return api.getSettings();
    }

    @Override
    public Single<SettingsResponse.Availability> updateSettings(final SettingsRequest request) {
        return api.updateAvailability(request);
    }
}
