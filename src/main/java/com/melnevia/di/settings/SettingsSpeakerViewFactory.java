/*
 * Supplies the speaker settings view by taking a SettingsSpeakerFragment from its provider and
 * returning it as a SettingsSpeakerContract.View through SettingsSpeakerModule.provideSpeakerView.
 * The fragment itself is handed out, and a null one ends in a NullPointerException.
 */
package com.melnevia.di.settings;

import com.melnevia.screens.settings.speaker.SettingsSpeakerContract;
import com.melnevia.screens.settings.speaker.SettingsSpeakerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSpeakerViewFactory implements Factory<SettingsSpeakerContract.View> {
  private final SettingsSpeakerModule module;

  /**
   * The fragment this yields is the view object itself, not a wrapper or a copy.
   */
  private final Provider<SettingsSpeakerFragment> fragmentProvider;

  public SettingsSpeakerViewFactory(
      SettingsSpeakerModule module,
      Provider<SettingsSpeakerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SettingsSpeakerViewFactory create(
      SettingsSpeakerModule module,
      Provider<SettingsSpeakerFragment> fragmentProvider) {
    return new SettingsSpeakerViewFactory(module, fragmentProvider);
  }

  public static SettingsSpeakerContract.View proxyProvideSpeakerView(
      SettingsSpeakerModule instance,
      SettingsSpeakerFragment speaker_settingsFragment) {
    // provideSpeakerView returns its argument unchanged, so this is where a null fragment is
    // caught.
    return Preconditions.checkNotNull(
        instance.provideSpeakerView(speaker_settingsFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSpeakerContract.View get() {
    // The provider is read again on each call, so the result follows whatever fragment it
    // currently returns.
    return proxyProvideSpeakerView(module, fragmentProvider.get());
  }
}
