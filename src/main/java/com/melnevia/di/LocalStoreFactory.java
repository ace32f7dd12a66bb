/*
 * Supplies a MissedCallStore by passing the Realm from realmProvider to DataModule.provideCache.
 * The factory stores only the module and the provider, so every get() asks the provider for a
 * Realm and builds through the module again.
 */
package com.melnevia.di;

import com.melnevia.storage.MissedCallStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<MissedCallStore> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public LocalStoreFactory(DataModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public MissedCallStore get() {
    return provideLocalStore(module, realmProvider.get());
  }

  public static LocalStoreFactory create(DataModule module, Provider<Realm> realmProvider) {
    return new LocalStoreFactory(module, realmProvider);
  }

  public static MissedCallStore provideLocalStore(DataModule instance, Realm realm) {
    // If provideCache returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCache(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
