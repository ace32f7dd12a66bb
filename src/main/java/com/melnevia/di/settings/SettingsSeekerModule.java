/*
 * Declares how the seeker settings screen is assembled. A Retrofit yields a CardSettingsApi, which
 * together with a ChatApi forms the data source; the fragment itself serves as the view; and the
 * view plus the data source form the presenter. No method carries a scope annotation, so each
 * request builds a fresh object, except the view binding, which returns the fragment as given.
 */
package com.melnevia.di.settings;

import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.network.api.ChatApi;
import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSource;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSourceImpl;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;
import com.melnevia.screens.settings.seeker.SettingsSeekerPresenterImpl;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Provides and binds dependencies
 */

@Module
public class SettingsSeekerModule {

    @Provides
    SettingsSeekerDataSource provideSeekerPresenter(CardSettingsApi cardSettingsApi, ChatApi cardSettingsCache){
        // The ChatApi goes in as the second constructor argument, under the parameter name
        // cardSettingsCache.
        return new SettingsSeekerDataSourceImpl(cardSettingsApi, cardSettingsCache);
    }

    @Provides
    SettingsSeekerContract.SettingsSeekerPresenter provideSeekerActions(SettingsSeekerContract.SettingsSeekerView view, SettingsSeekerDataSource presenter){
        return new SettingsSeekerPresenterImpl(view, presenter);
    }

    @Provides
    CardSettingsApi provideSettingsApi(Retrofit retrofit){
        // Retrofit turns the CardSettingsApi interface into a working client from its own
        // configuration, so this binding needs a Retrofit in the graph.
        return retrofit.create(CardSettingsApi.class);
    }

    @Provides
    SettingsSeekerContract.SettingsSeekerView provideSeekerView(SettingsSeekerFragment seeker_settingsFragment) {
        // No new object is made: the fragment passed in is returned as the view, so it must
        // implement SettingsSeekerView.
        return seeker_settingsFragment;
    }
}
