/*
 * Supplies a SearchedUserStore by passing the Realm from realmProvider to
 * DataModule.provideChatStore. Nothing is cached here, so each get() reads the provider and calls
 * the module again.
 */
package com.melnevia.di;

import com.melnevia.storage.SearchedUserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class SessionFactory implements Factory<SearchedUserStore> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public SessionFactory(DataModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public SearchedUserStore get() {
    return provideSession(module, realmProvider.get());
  }

  public static SessionFactory create(DataModule module, Provider<Realm> realmProvider) {
    return new SessionFactory(module, realmProvider);
  }

  public static SearchedUserStore provideSession(DataModule instance, Realm realm) {
    // A null store from provideChatStore makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideChatStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
