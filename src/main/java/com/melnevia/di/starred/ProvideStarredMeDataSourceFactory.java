/*
 * Supplies a UserProfileRepository from StarredListModule2 by fetching a ProfileStore, a
 * ProfileChatStore and a SearchApi on each get call. It passes them to provideStarredMeDataSource,
 * which in the module shown returns a new UserProfileRepositoryImpl built from those three values.
 * The StarredMeDataSource type itself comes from ProvideStarredMePresenterFactory.
 */
package com.melnevia.di.starred;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStarredMeDataSourceFactory implements Factory<UserProfileRepository> {
  private final StarredListModule2 module;

  private final Provider<ProfileStore> profileProvider;

  private final Provider<ProfileChatStore> prefsProvider;

  private final Provider<SearchApi> cacheProvider;

  public ProvideStarredMeDataSourceFactory(StarredListModule2 module,
      Provider<ProfileStore> profileProvider,
      Provider<ProfileChatStore> prefsProvider,
      Provider<SearchApi> cacheProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.prefsProvider = prefsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Each call yields a distinct UserProfileRepositoryImpl, because neither this factory nor the
    // module method keeps one. The providers are asked in the order profile, prefs, cache.
    return provideStarredMeDataSource(module, profileProvider.get(), prefsProvider.get(), cacheProvider.get());
  }

  public static ProvideStarredMeDataSourceFactory create(StarredListModule2 module,
      Provider<ProfileStore> profileProvider,
      Provider<ProfileChatStore> prefsProvider,
      Provider<SearchApi> cacheProvider) {
    return new ProvideStarredMeDataSourceFactory(module, profileProvider, prefsProvider, cacheProvider);
  }

  public static UserProfileRepository provideStarredMeDataSource(StarredListModule2 instance,
      ProfileStore profile, ProfileChatStore prefs, SearchApi cache) {
    return Preconditions.checkNotNull(instance.provideStarredMeDataSource(profile, prefs, cache), "Cannot return null "
        + "from a non-@Nullable @Provides method");
  }
}
