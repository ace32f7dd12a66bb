/*
 * Declares the speaker settings screen graph. A Retrofit yields the CardSettingsApi, which
 * together with Gson and the Application forms the repository. The fragment is bound as the view,
 * and the view plus the repository build the presenter. No method is scoped, so only the view
 * binding reuses an object: the fragment that was passed in.
 */
package com.melnevia.di.settings;

import android.app.Application;

import com.google.gson.Gson;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.screens.settings.speaker.SettingsSpeakerContract;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;
import com.melnevia.screens.settings.speaker.SettingsSpeakerPresenter;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepository;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepositoryImpl;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Provides and binds dependencies
 */

@Module
public class SettingsSpeakerModule {

    @Provides
    CardSettingsApi provideSettingsApi(Retrofit retrofit){
        // Uses the Retrofit supplied by the graph, so the client's configuration comes from
        // wherever that Retrofit is built.
        return retrofit.create(CardSettingsApi.class);
    }

    /**
     * The repository takes the settings API, a Gson instance and the Application. It is unscoped,
     * so each injection gets a new repository.
     */
    @Provides
    SettingsSpeakerRepository provideSpeakerPresenter(CardSettingsApi cardSettingsApi, Gson gson, Application application){
        return new SettingsSpeakerRepositoryImpl(cardSettingsApi, gson, application);
    }

    @Provides
    SettingsSpeakerContract.Presenter provideSpeakerActions(SettingsSpeakerContract.View view, SettingsSpeakerRepository presenter){
        // Each request yields a new SettingsSpeakerPresenter wired to the given view and
        // repository.
        return new SettingsSpeakerPresenter(view, presenter);
    }

    @Provides
    SettingsSpeakerContract.View provideSpeakerView(SettingsSpeakerFragment speaker_settingsFragment) {
        // Returns the fragment unchanged, so SettingsSpeakerFragment must implement
        // SettingsSpeakerContract.View.
        return speaker_settingsFragment;
    }
}
