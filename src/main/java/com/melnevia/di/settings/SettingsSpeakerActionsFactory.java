/*
 * Supplies the speaker settings presenter. Each get() pulls a SettingsSpeakerContract.View and a
 * SettingsSpeakerRepository from their providers and passes them to
 * SettingsSpeakerModule.provideSpeakerActions, which builds a new SettingsSpeakerPresenter. A null
 * result is refused with a NullPointerException.
 */
package com.melnevia.di.settings;

import com.melnevia.screens.settings.speaker.SettingsSpeakerContract;
import com.melnevia.screens.settings.speaker.SettingsSpeakerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSpeakerActionsFactory
    implements Factory<SettingsSpeakerContract.Presenter> {
  private final SettingsSpeakerModule module;

  private final Provider<SettingsSpeakerContract.View> viewProvider;

  /**
   * Yields the repository, which becomes the presenter's second constructor argument.
   */
  private final Provider<SettingsSpeakerRepository> presenterProvider;

  public SettingsSpeakerActionsFactory(
      SettingsSpeakerModule module,
      Provider<SettingsSpeakerContract.View> viewProvider,
      Provider<SettingsSpeakerRepository> presenterProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsSpeakerActionsFactory create(
      SettingsSpeakerModule module,
      Provider<SettingsSpeakerContract.View> viewProvider,
      Provider<SettingsSpeakerRepository> presenterProvider) {
    return new SettingsSpeakerActionsFactory(module, viewProvider, presenterProvider);
  }

  public static SettingsSpeakerContract.Presenter proxyProvideSpeakerActions(
      SettingsSpeakerModule instance,
      SettingsSpeakerContract.View view,
      SettingsSpeakerRepository presenter) {
    // A non-null result passes through unchanged; a null one throws with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideSpeakerActions(view, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSpeakerContract.Presenter get() {
    // The view is fetched before the repository, following left-to-right argument evaluation.
    return proxyProvideSpeakerActions(
        module, viewProvider.get(), presenterProvider.get());
  }
}
