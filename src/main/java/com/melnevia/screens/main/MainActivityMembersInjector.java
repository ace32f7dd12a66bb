/*
 * Fills MainActivity's three injected fields from providers. The constructor, or create, keeps one
 * provider per field. injectMembers asks each provider for a value and writes it into the matching
 * field through the static inject methods, which can also be called on their own.
 */
package com.melnevia.screens.main;

import androidx.fragment.app.Fragment;

import com.melnevia.network.api.FeedbackApi;
import com.melnevia.storage.MissedCallStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<MissedCallStore> repositoryProvider;

  private final Provider<FeedbackApi> sessionManagerProvider;

  public MainActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<MissedCallStore> repositoryProvider,
      Provider<FeedbackApi> sessionManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<MissedCallStore> repositoryProvider, Provider<FeedbackApi> sessionManagerProvider) {
    return new MainActivityMembersInjector(androidInjectorProvider, repositoryProvider, sessionManagerProvider);
  }

  /**
   * These setters assign the activity fields directly, so those fields must stay visible within
   * this package.
   */
  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectRepository(MainActivity instance, MissedCallStore repository) {
    instance.appRepository = repository;
  }

  public static void injectSessionManager(MainActivity instance, FeedbackApi sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection asks the providers again; whether that yields a new or shared instance
    // depends on each provider's binding.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }
}
