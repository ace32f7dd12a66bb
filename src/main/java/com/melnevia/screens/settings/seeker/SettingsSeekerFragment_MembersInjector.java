/*
 * Sets SettingsSeekerFragment's presenter field from a Dagger Provider. injectMembers asks the
 * provider for a presenter on each call and passes it to injectPresenter, which writes the field
 * directly. create wraps a provider in a new injector.
 */
package com.melnevia.screens.settings.seeker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsSeekerFragment_MembersInjector implements MembersInjector<SettingsSeekerFragment> {
  private final Provider<SettingsSeekerContract.SettingsSeekerPresenter> presenterProvider;

  public SettingsSeekerFragment_MembersInjector(Provider<SettingsSeekerContract.SettingsSeekerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsSeekerFragment> create(
      Provider<SettingsSeekerContract.SettingsSeekerPresenter> presenterProvider) {
    return new SettingsSeekerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsSeekerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsSeekerFragment instance,
      SettingsSeekerContract.SettingsSeekerPresenter presenter) {
    // This is a direct field write, so the presenter field must stay non-private and in this
    // package.
    instance.presenter = presenter;
  }
}
