/*
 * Supplies a UserProfileRepository through StarredListModule.provideItemsRepository. Its inputs
 * are a ProfileStore, a ProfileChatStore and a SearchApi, each fetched when get runs.
 * ProvideStarredMeDataSourceFactory produces the same type with the same three inputs. The two
 * factories differ only in the module and method they call.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeDataFactory implements Factory<UserProfileRepository> {
  private final StarredListModule module;

  private final Provider<ProfileStore> profileProvider;

  private final Provider<ProfileChatStore> prefsProvider;

  /**
   * Despite the name, this provider yields the SearchApi that is handed to the module as its third
   * argument.
   */
  private final Provider<SearchApi> cacheProvider;

  public ProvideStarredMeDataFactory(StarredListModule module,
      Provider<ProfileStore> profileProvider, Provider<ProfileChatStore> prefsProvider,
      Provider<SearchApi> cacheProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.prefsProvider = prefsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserProfileRepository get() {
    return provideStarredMeData(module, profileProvider.get(), prefsProvider.get(), cacheProvider.get());
  }

  public static ProvideStarredMeDataFactory create(StarredListModule module,
      Provider<ProfileStore> profileProvider, Provider<ProfileChatStore> prefsProvider,
      Provider<SearchApi> cacheProvider) {
    return new ProvideStarredMeDataFactory(module, profileProvider, prefsProvider, cacheProvider);
  }

  public static UserProfileRepository provideStarredMeData(StarredListModule instance,
      ProfileStore profile, ProfileChatStore prefs, SearchApi cache) {
    // A null repository from the module is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideItemsRepository(profile, prefs, cache), "Cannot return null from a "
        + "non-@Nullable @Provides method");
  }
}
