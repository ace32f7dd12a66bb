/*
 * Supplies the CardSettingsApi for the speaker settings graph. Each get() takes a Retrofit from
 * its provider and lets SettingsSpeakerModule.provideSettingsApi create the client, refusing a
 * null result.
 */
package com.melnevia.di.settings;

import com.melnevia.network.api.CardSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingsSpeakerServiceFactory
    implements Factory<CardSettingsApi> {
  private final SettingsSpeakerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsSpeakerServiceFactory(
      SettingsSpeakerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SettingsSpeakerServiceFactory create(
      SettingsSpeakerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsSpeakerServiceFactory(module, retrofitProvider);
  }

  public static CardSettingsApi proxyProvideSettingsApi(SettingsSpeakerModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with the fixed message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSettingsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardSettingsApi get() {
    // Nothing is cached, so every call fetches a Retrofit and runs create again.
    return proxyProvideSettingsApi(module, retrofitProvider.get());
  }
}
