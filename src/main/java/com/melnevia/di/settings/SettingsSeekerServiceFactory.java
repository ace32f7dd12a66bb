/*
 * Supplies the CardSettingsApi for the seeker settings graph. On each get() it fetches a Retrofit
 * from its provider and lets SettingsSeekerModule.provideSettingsApi create the service from it,
 * rejecting a null result.
 */
package com.melnevia.di.settings;

import com.melnevia.network.api.CardSettingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingsSeekerServiceFactory implements Factory<CardSettingsApi> {
  private final SettingsSeekerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsSeekerServiceFactory(
      SettingsSeekerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SettingsSeekerServiceFactory create(
      SettingsSeekerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SettingsSeekerServiceFactory(module, retrofitProvider);
  }

  public static CardSettingsApi proxyProvideSettingsApi(SettingsSeekerModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with the fixed message if the module returns null; otherwise the
    // client is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideSettingsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardSettingsApi get() {
    // Nothing is cached here, so every call asks for a Retrofit and runs retrofit.create again.
    return proxyProvideSettingsApi(module, retrofitProvider.get());
  }
}
