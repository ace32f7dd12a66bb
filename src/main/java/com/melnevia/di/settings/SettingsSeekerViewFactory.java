/*
 * Supplies the seeker settings view by reading a SettingsSeekerFragment from its provider and
 * returning it as a SettingsSeekerView through SettingsSeekerModule.provideSeekerView. No new
 * object is created, and a null fragment fails with a NullPointerException.
 */
package com.melnevia.di.settings;

import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSeekerViewFactory implements Factory<SettingsSeekerContract.SettingsSeekerView> {
  private final SettingsSeekerModule module;

  /**
   * The fragment this yields is the view object that is handed out, not a wrapper or a copy.
   */
  private final Provider<SettingsSeekerFragment> fragmentProvider;

  public SettingsSeekerViewFactory(
      SettingsSeekerModule module,
      Provider<SettingsSeekerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SettingsSeekerViewFactory create(
      SettingsSeekerModule module,
      Provider<SettingsSeekerFragment> fragmentProvider) {
    return new SettingsSeekerViewFactory(module, fragmentProvider);
  }

  public static SettingsSeekerContract.SettingsSeekerView proxyProvideSeekerView(
      SettingsSeekerModule instance,
      SettingsSeekerFragment seeker_settingsFragment) {
    // provideSeekerView would pass a null fragment through unchanged, so this check is what
    // rejects it.
    return Preconditions.checkNotNull(
        instance.provideSeekerView(seeker_settingsFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSeekerContract.SettingsSeekerView get() {
    // Reads the fragment provider anew on each call, so the result is whatever fragment that
    // provider currently returns.
    return proxyProvideSeekerView(module, fragmentProvider.get());
  }
}
