package com.melnevia;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

import e.g_2;

import io.realm.Realm;

public final class MelneviaApplicationMembersInjector implements g_2<MelneviaApplication> {
  private final h.b.c_2<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final h.b.c_2<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final h.b.c_2<Realm> realmProvider;

  public MelneviaApplicationMembersInjector(
      h.b.c_2<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      h.b.c_2<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      h.b.c_2<Realm> realmProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.realmProvider = realmProvider;
  }

  public static g_2<MelneviaApplication> create(
      h.b.c_2<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      h.b.c_2<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      h.b.c_2<Realm> realmProvider) {
    return new MelneviaApplicationMembersInjector(activityInjectorProvider, serviceInjectorProvider, realmProvider);
  }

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
  public void a(MelneviaApplication instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectRealm(instance, realmProvider.get());
  }
}
