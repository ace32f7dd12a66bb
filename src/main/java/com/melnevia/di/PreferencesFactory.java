/*
 * Supplies a ProfileChatStore by handing the Realm from realmProvider to
 * DataModule.provideUserStore. The factory caches nothing, so each get() requests a Realm and
 * calls the module again.
 */
package com.melnevia.di;

import com.melnevia.storage.ProfileChatStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<ProfileChatStore> {
  private final DataModule module;

  private final Provider<Realm> realmProvider;

  public PreferencesFactory(DataModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public ProfileChatStore get() {
    return providePreferences(module, realmProvider.get());
  }

  public static PreferencesFactory create(DataModule module, Provider<Realm> realmProvider) {
    return new PreferencesFactory(module, realmProvider);
  }

  public static ProfileChatStore providePreferences(DataModule instance, Realm realm) {
    // A null store from provideUserStore fails here with a NullPointerException instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(instance.provideUserStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
