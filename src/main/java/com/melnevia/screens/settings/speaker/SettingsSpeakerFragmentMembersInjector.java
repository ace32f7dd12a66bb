/*
 * Dagger members injector that fills the fragment's presenter field from a Provider. injectMembers
 * gets a presenter from the provider on each call and passes it to injectPresenter, which writes
 * the package-visible field directly.
 */
package com.melnevia.screens.settings.speaker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsSpeakerFragmentMembersInjector implements MembersInjector<SettingsSpeakerFragment> {
  private final Provider<SettingsSpeakerContract.Presenter> settingsPresenterProvider;

  public SettingsSpeakerFragmentMembersInjector(
      Provider<SettingsSpeakerContract.Presenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsSpeakerFragment> create(
      Provider<SettingsSpeakerContract.Presenter> settingsPresenterProvider) {
    return new SettingsSpeakerFragmentMembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsSpeakerFragment instance) {
    // Whether get() returns a new presenter or a shared one depends on how the provider is bound.
    injectPresenter(instance, settingsPresenterProvider.get());
  }

  public static void injectPresenter(
      SettingsSpeakerFragment instance, SettingsSpeakerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
