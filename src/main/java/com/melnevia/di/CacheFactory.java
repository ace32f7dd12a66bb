/*
 * Supplies a ChatStore by asking DataModule.provideDataStore to build one on the Realm taken from
 * realmProvider. get() reads the provider again on each call and keeps nothing itself.
 */
package com.melnevia.di;

import com.melnevia.storage.ChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class CacheFactory implements Factory<ChatStore> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public CacheFactory(DataModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public ChatStore get() {
    return provideCache(module, realmProvider.get());
  }

  public static CacheFactory create(DataModule module, Provider<Realm> realmProvider) {
    return new CacheFactory(module, realmProvider);
  }

  /**
   * A null from provideDataStore makes checkNotNull throw a NullPointerException with this
   * message.
   */
  public static ChatStore provideCache(DataModule instance, Realm realm) {
    return Preconditions.checkNotNull(instance.provideDataStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
