/*
 * Supplies the settings seeker presenter on demand: each get() pulls a view and a data source from
 * their providers and hands them to SettingsSeekerModule.provideSeekerActions, which builds a new
 * SettingsSeekerPresenterImpl. A null result from the module becomes a NullPointerException
 * instead of being passed on.
 */
package com.melnevia.di.settings;

import com.melnevia.screens.settings.seeker.SettingsSeekerContract;
import com.melnevia.screens.settings.seeker.SettingsSeekerDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSeekerActionsFactory
    implements Factory<SettingsSeekerContract.SettingsSeekerPresenter> {
  private final SettingsSeekerModule module;

  private final Provider<SettingsSeekerContract.SettingsSeekerView> seekerViewProvider;

  /**
   * Yields the SettingsSeekerDataSource, which becomes the presenter's second constructor
   * argument.
   */
  private final Provider<SettingsSeekerDataSource> seekerPresenterProvider;

  public SettingsSeekerActionsFactory(
      SettingsSeekerModule module,
      Provider<SettingsSeekerContract.SettingsSeekerView> seekerViewProvider,
      Provider<SettingsSeekerDataSource> seekerPresenterProvider) {
    this.module = module;
    this.seekerViewProvider = seekerViewProvider;
    this.seekerPresenterProvider = seekerPresenterProvider;
  }

  public static SettingsSeekerActionsFactory create(
      SettingsSeekerModule module,
      Provider<SettingsSeekerContract.SettingsSeekerView> seekerViewProvider,
      Provider<SettingsSeekerDataSource> seekerPresenterProvider) {
    return new SettingsSeekerActionsFactory(module, seekerViewProvider, seekerPresenterProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance; checkNotNull returns
   * the presenter unchanged or throws NullPointerException with the fixed message.
   */
  public static SettingsSeekerContract.SettingsSeekerPresenter proxyProvideSeekerActions(
      SettingsSeekerModule instance,
      SettingsSeekerContract.SettingsSeekerView view,
      SettingsSeekerDataSource presenter) {
    return Preconditions.checkNotNull(
        instance.provideSeekerActions(view, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsSeekerContract.SettingsSeekerPresenter get() {
    // Java evaluates arguments left to right, so the view provider is queried before the data
    // source provider on every call.
    return proxyProvideSeekerActions(
        module, seekerViewProvider.get(), seekerPresenterProvider.get());
  }
}
