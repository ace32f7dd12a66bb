/*
 * Supplies the seeker settings data source. Each get() reads a CardSettingsApi and a ChatApi from
 * their providers and passes them to SettingsSeekerModule.provideSeekerPresenter, which builds a
 * new SettingsSeekerDataSourceImpl. A null result from the module ends in a NullPointerException.
 */
package com.melnevia.di.settings;

import com.melnevia.network.api.CardSettingsApi;
import com.melnevia.network.api.ChatApi;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSeekerPresenterFactory implements Factory<SettingsSeekerDataSource> {
  private final SettingsSeekerModule module;

  /**
   * Its value becomes the data source's first constructor argument.
   */
  private final Provider<CardSettingsApi> settingsApiProvider;

  /**
   * Supplies the ChatApi, which the module receives as its cardSettingsCache parameter.
   */
  private final Provider<ChatApi> seekerDataProvider;

  public SettingsSeekerPresenterFactory(
      SettingsSeekerModule module,
      Provider<CardSettingsApi> settingsApiProvider,
      Provider<ChatApi> seekerDataProvider) {
    this.module = module;
    this.settingsApiProvider = settingsApiProvider;
    this.seekerDataProvider = seekerDataProvider;
  }

  public static SettingsSeekerPresenterFactory create(
      SettingsSeekerModule module,
      Provider<CardSettingsApi> settingsApiProvider,
      Provider<ChatApi> seekerDataProvider) {
    return new SettingsSeekerPresenterFactory(module, settingsApiProvider, seekerDataProvider);
  }

  public static SettingsSeekerDataSource proxyProvideSeekerPresenter(
      SettingsSeekerModule instance,
      CardSettingsApi cardSettingsApi,
      ChatApi cardSettingsCache) {
    // checkNotNull passes a non-null value through unchanged and otherwise throws with the fixed
    // message.
    return Preconditions.checkNotNull(
        instance.provideSeekerPresenter(cardSettingsApi, cardSettingsCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSeekerDataSource get() {
    // The API is read before the ChatApi because arguments are evaluated left to right.
    return proxyProvideSeekerPresenter(module, settingsApiProvider.get(), seekerDataProvider.get());
  }
}
