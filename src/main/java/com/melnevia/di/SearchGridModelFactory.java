/*
 * Builds the UserProfileRepository used by the grid screen. get pulls a ProfileStore, a
 * ProfileChatStore and a SearchApi from three providers and passes them to
 * SearchGridModule.provideSearchGridModel, which constructs a new UserProfileRepositoryImpl from
 * them. No instance is kept, so each get yields a separate repository.
 */
package com.melnevia.di;

import com.melnevia.network.api.SearchApi;
import com.melnevia.profile.dialog.UserProfileRepository;
import com.melnevia.storage.ProfileChatStore;
import com.melnevia.storage.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGridModelFactory implements Factory<UserProfileRepository> {
    private final SearchGridModule module;

    /**
     * Supplies the ProfileStore, which is passed first to the repository constructor.
     */
    private final Provider<ProfileStore> sessionProvider;

    /**
     * Supplies the ProfileChatStore, passed second.
     */
    private final Provider<ProfileChatStore> cacheProvider;

    /**
     * Supplies the SearchApi, passed third; ProfileApiFactory in this package is one Factory of
     * that type.
     */
    private final Provider<SearchApi> profileApiProvider;

    public SearchGridModelFactory(SearchGridModule module,
                                  Provider<ProfileStore> sessionProvider,
                                  Provider<ProfileChatStore> cacheProvider,
                                  Provider<SearchApi> profileApiProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.profileApiProvider = profileApiProvider;
    }

    @Override
    public UserProfileRepository get() {
        // Providers are queried in argument order: store, chat store, then API. An exception in
        // one skips the later ones.
        return provideSearchGridModel(module, sessionProvider.get(), cacheProvider.get(), profileApiProvider.get());
    }

    public static SearchGridModelFactory create(SearchGridModule module,
                                                Provider<ProfileStore> sessionProvider,
                                                Provider<ProfileChatStore> cacheProvider,
                                                Provider<SearchApi> profileApiProvider) {
        return new SearchGridModelFactory(module, sessionProvider, cacheProvider, profileApiProvider);
    }

    public static UserProfileRepository provideSearchGridModel(SearchGridModule instance,
                                                               ProfileStore profileStore,
                                                               ProfileChatStore profileChatStore,
                                                               SearchApi profileApi) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSearchGridModel(profileStore, profileChatStore, profileApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
