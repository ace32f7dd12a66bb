/*
 * Supplies a Realm by calling DataModule.provideRealm on each get(). It has no providers of its
 * own and keeps no instance, so how often a Realm is created depends on how the component wraps
 * this factory.
 */
package com.melnevia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class RealmFactory implements Factory<Realm> {
  private final DataModule module;

  public RealmFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static RealmFactory create(DataModule module) {
    return new RealmFactory(module);
  }

  public static Realm provideRealm(DataModule instance) {
    // A null Realm from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
