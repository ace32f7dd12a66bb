/*
 * Supplies UserProfileRepository from ChatPhrendsModule. On each get() it resolves a ProfileStore,
 * a ProfileChatStore and a SearchApi, and provideRepository wraps them in a new
 * UserProfileRepositoryImpl.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Its body matches ChatRepositoryFactory, except that it calls ChatPhrendsModule instead of
 * SingleChatModule.
 */
public final class PhrendsRepositoryFactory implements Factory<UserProfileRepository> {
  private final ChatPhrendsModule module;

  private final Provider<ProfileStore> apiProvider;

  private final Provider<ProfileChatStore> storeProvider;

  private final Provider<SearchApi> dataProvider;

  public PhrendsRepositoryFactory(ChatPhrendsModule module, Provider<ProfileStore> apiProvider,
      Provider<ProfileChatStore> storeProvider, Provider<SearchApi> dataProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Resolution order follows the constructor arguments. An exception from any provider
    // propagates out of get() before the repository is built.
    return provideRepository(module, apiProvider.get(), storeProvider.get(), dataProvider.get());
  }

  public static PhrendsRepositoryFactory create(ChatPhrendsModule module,
      Provider<ProfileStore> apiProvider, Provider<ProfileChatStore> storeProvider,
      Provider<SearchApi> dataProvider) {
    return new PhrendsRepositoryFactory(module, apiProvider, storeProvider, dataProvider);
  }

  public static UserProfileRepository provideRepository(ChatPhrendsModule module,
      ProfileStore storage, ProfileChatStore db, SearchApi api) {
    // The null check throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideRepository(storage, db, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
