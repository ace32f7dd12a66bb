/*
 * Dagger members injector that fills MelneviaApplication's three injected fields from providers.
 * injectMembers reads each provider once per call and assigns through the static helpers. Those
 * helpers can also be called on their own.
 */
package com.melnevia;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import io.realm.Realm;
import javax.inject.Provider;

public final class MelneviaApplicationMembersInjector implements MembersInjector<MelneviaApplication> {
  /**
   * Each provider is queried on every injectMembers call, so whether repeated calls return the
   * same instance depends on the provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<Realm> realmProvider;

  public MelneviaApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<Realm> realmProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<MelneviaApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<Realm> realmProvider) {
    return new MelneviaApplicationMembersInjector(activityInjectorProvider, serviceInjectorProvider, realmProvider);
  }

  /**
   * Writes the package-private field directly, which is why that field is not private in
   * MelneviaApplication.
   */
  public static void injectActivityInjector(MelneviaApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectRealm(MelneviaApplication instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectServiceInjector(MelneviaApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  @Override
  public void injectMembers(MelneviaApplication instance) {
    // Assigns in a fixed order (activity injector, service injector, then Realm), one get() per
    // provider.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectRealm(instance, realmProvider.get());
  }
}
