/*
 * Supplies the speaker settings repository. get() collects a CardSettingsApi, a Gson and an
 * Application from three providers and hands them to
 * SettingsSpeakerModule.provideSpeakerPresenter, which constructs a SettingsSpeakerRepositoryImpl.
 * The proxy method wraps that call in a null check, so a null repository surfaces as a
 * NullPointerException at injection time rather than later.
 */
package com.melnevia.di.settings;

import android.app.Application;

import com.google.gson.Gson;
import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSpeakerPresenterFactory
    implements Factory<SettingsSpeakerRepository> {
  private final SettingsSpeakerModule module;

  /**
   * Source of the API client, whose value is passed first to the repository.
   */
  private final Provider<CardSettingsApi> settingsApiProvider;

  /**
   * Source of the Gson instance, handed to the repository as its second argument.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Source of the Application, passed third.
   */
  private final Provider<Application> applicationProvider;

  public SettingsSpeakerPresenterFactory(
      SettingsSpeakerModule module,
      Provider<CardSettingsApi> settingsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.settingsApiProvider = settingsApiProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsSpeakerPresenterFactory create(
      SettingsSpeakerModule module,
      Provider<CardSettingsApi> settingsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsSpeakerPresenterFactory(
        module, settingsApiProvider, gsonProvider, applicationProvider);
  }

  /**
   * Usable without an instance of this factory; checkNotNull throws with the fixed message on null
   * and otherwise returns the repository as is.
   */
  public static SettingsSpeakerRepository proxyProvideSpeakerPresenter(
      SettingsSpeakerModule instance,
      CardSettingsApi cardSettingsApi,
      Gson gson,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideSpeakerPresenter(cardSettingsApi, gson, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSpeakerRepository get() {
    // Providers are read in order: API, then Gson, then Application. Each call builds a new
    // SettingsSpeakerRepositoryImpl.
    return proxyProvideSpeakerPresenter(
        module, settingsApiProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
