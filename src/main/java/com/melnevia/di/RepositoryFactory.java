/*
 * Supplies a ChatCache by giving the Realm from realmProvider to DataModule.provideRealmStore. The
 * factory holds only the module and the provider, so each get() asks for a Realm and builds
 * through the module again.
 */
package com.melnevia.di;

import com.melnevia.storage2.ChatCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ChatCache> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public RepositoryFactory(DataModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public ChatCache get() {
    return provideRepository(module, realmProvider.get());
  }

  public static RepositoryFactory create(DataModule module, Provider<Realm> realmProvider) {
    return new RepositoryFactory(module, realmProvider);
  }

  public static ChatCache provideRepository(DataModule instance, Realm realm) {
    // If provideRealmStore returns null, this throws a NullPointerException with the message below
    // rather than injecting null.
    return Preconditions.checkNotNull(instance.provideRealmStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
