/*
 * Builds the ProfileRepository for the show-profile screen. get pulls a ProfileStore, a SearchApi
 * and a ProfileApi from three providers and passes them to
 * ShowProfileModule.provideShowProfileModel, which constructs a new ProfileRepositoryImpl. Nothing
 * is cached here, so each get yields a separate repository, while any sharing of the store or APIs
 * is left to their providers.
 */
package com.melnevia.di;

import com.melnevia.network.api.ProfileApi;
import com.melnevia.network.api.SearchApi;
import com.melnevia.screens.profile.show.ProfileRepository;
import com.melnevia.storage.ProfileStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowProfileModelFactory implements Factory<ProfileRepository> {
    private final ShowProfileModule module;

    /**
     * Supplies the ProfileStore, the first repository constructor argument.
     */
    private final Provider<ProfileStore> sessionProvider;

    /**
     * Supplies the SearchApi, the second argument; ProfileApiFactory in this package is one
     * Factory of that type.
     */
    private final Provider<SearchApi> profileApiProvider;

    /**
     * Supplies the ProfileApi, passed third.
     */
    private final Provider<ProfileApi> settingsProvider;

    public ShowProfileModelFactory(ShowProfileModule module,
                                   Provider<ProfileStore> sessionProvider,
                                   Provider<SearchApi> profileApiProvider,
                                   Provider<ProfileApi> settingsProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.profileApiProvider = profileApiProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ProfileRepository get() {
        // Providers run in argument order: store, SearchApi, then ProfileApi. If one throws, the
        // later ones are never asked.
        return provideShowProfileModel(module, sessionProvider.get(), profileApiProvider.get(), settingsProvider.get());
    }

    public static ShowProfileModelFactory create(ShowProfileModule module,
                                                 Provider<ProfileStore> sessionProvider,
                                                 Provider<SearchApi> profileApiProvider,
                                                 Provider<ProfileApi> settingsProvider) {
        return new ShowProfileModelFactory(module, sessionProvider, profileApiProvider, settingsProvider);
    }

    public static ProfileRepository provideShowProfileModel(ShowProfileModule instance,
                                                            ProfileStore profileStore,
                                                            SearchApi profileApi,
                                                            ProfileApi settingsApi) {
        // checkNotNull converts a null module result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideShowProfileModel(profileStore, profileApi, settingsApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
