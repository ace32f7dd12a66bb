/*
 * Supplies the grid screen's UserListSource. It takes a SearchedUserStore from its provider and
 * passes it to SearchGridModule.provideSearchGridRepository, which wraps the store in a new
 * UserListSourceAdapter.
 */
package com.melnevia.di;

import com.melnevia.search.contract.UserListSource;
import com.melnevia.storage.SearchedUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGridRepositoryFactory implements Factory<UserListSource> {
    private final SearchGridModule module;

    private final Provider<SearchedUserStore> dataSourceProvider;

    public SearchGridRepositoryFactory(SearchGridModule module, Provider<SearchedUserStore> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UserListSource get() {
        // Each call yields a new adapter, though the store inside it may be shared if its provider
        // reuses one.
        return provideSearchGridRepository(module, dataSourceProvider.get());
    }

    public static SearchGridRepositoryFactory create(SearchGridModule module, Provider<SearchedUserStore> dataSourceProvider) {
        return new SearchGridRepositoryFactory(module, dataSourceProvider);
    }

    public static UserListSource provideSearchGridRepository(SearchGridModule instance, SearchedUserStore searchedUserStore) {
        // A null result from the module triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSearchGridRepository(searchedUserStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
