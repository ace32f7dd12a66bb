package com.melnevia.screens.settings.speaker;

import e.g_2;
import h.b.c_2;

/**
 * Assigns the presenter field directly, so that field must stay non-private and keep its name.
 */
public final class SettingsSpeakerFragmentMembersInjector implements g_2<SettingsSpeakerFragment> {
  private final c_2<SettingsSpeakerContract.Presenter> settingsPresenterProvider;

  public SettingsSpeakerFragmentMembersInjector(
      c_2<SettingsSpeakerContract.Presenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static g_2<SettingsSpeakerFragment> create(
      c_2<SettingsSpeakerContract.Presenter> settingsPresenterProvider) {
    return new SettingsSpeakerFragmentMembersInjector(settingsPresenterProvider);
  }

  @Override
  public void a(SettingsSpeakerFragment instance) {
    injectPresenter(instance, settingsPresenterProvider.get());
  }

  public static void injectPresenter(
      SettingsSpeakerFragment instance, SettingsSpeakerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
