package com.melnevia.di;

import com.melnevia.storage.SearchedUserStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.F;
import javax.inject.Provider;

/**
 * Supplies a SearchedUserStore through DataModule.provideChatStore. Each get() asks realmProvider
 * anew and calls the module again.
 */
public final class SessionFactory implements Factory<SearchedUserStore> {
  private final DataModule module;

  private final Provider<F> realmProvider;

  public SessionFactory(DataModule module, Provider<F> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public SearchedUserStore get() {
    return provideSession(module, realmProvider.get());
  }

  public static SessionFactory create(DataModule module, Provider<F> realmProvider) {
    return new SessionFactory(module, realmProvider);
  }

  public static SearchedUserStore provideSession(DataModule instance, F realm) {
    // A null from provideChatStore throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideChatStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
