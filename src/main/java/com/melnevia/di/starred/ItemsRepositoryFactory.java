/*
 * Supplies the user profile repository for the new stars graph. get() reads a ProfileStore, a
 * ProfileChatStore and a SearchApi from three providers and passes them, in that order, to
 * StarredNewStarsModule.provideItemsRepository, which builds a UserProfileRepositoryImpl. A null
 * result is turned into a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemsRepositoryFactory
    implements Factory<UserProfileRepository> {
  private final StarredNewStarsModule module;

  /**
   * Supplies the ProfileStore that the module names cachedSource.
   */
  private final Provider<ProfileStore> localSourceProvider;

  /**
   * Supplies the ProfileChatStore that the module names remoteSource.
   */
  private final Provider<ProfileChatStore> remoteSourceProvider;

  /**
   * Supplies the SearchApi, which is passed last.
   */
  private final Provider<SearchApi> apiProvider;

  public ItemsRepositoryFactory(
      StarredNewStarsModule module,
      Provider<ProfileStore> localSourceProvider,
      Provider<ProfileChatStore> remoteSourceProvider,
      Provider<SearchApi> apiProvider) {
    this.module = module;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiProvider = apiProvider;
  }

  public static ItemsRepositoryFactory create(
      StarredNewStarsModule module,
      Provider<ProfileStore> localSourceProvider,
      Provider<ProfileChatStore> remoteSourceProvider,
      Provider<SearchApi> apiProvider) {
    return new ItemsRepositoryFactory(
        module, localSourceProvider, remoteSourceProvider, apiProvider);
  }

  public static UserProfileRepository proxyProvideItemsRepository(
      StarredNewStarsModule instance,
      ProfileStore cachedSource,
      ProfileChatStore remoteSource,
      SearchApi api) {
    // A non-null repository passes through unchanged; a null one throws with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideItemsRepository(cachedSource, remoteSource, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserProfileRepository get() {
    // Arguments are evaluated left to right, so on every call the providers are queried in this
    // order: store, then chat store, then API.
    return proxyProvideItemsRepository(
        module, localSourceProvider.get(), remoteSourceProvider.get(), apiProvider.get());
  }
}
