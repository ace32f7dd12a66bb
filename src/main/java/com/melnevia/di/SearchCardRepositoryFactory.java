/*
 * Supplies the card screen's UserListSource. It takes a SearchedUserStore from its provider and
 * passes it to SearchCardModule.provideSearchCardRepository, which wraps the store in a new
 * UserListSourceAdapter.
 */
package com.melnevia.di;

import com.melnevia.search.contract.UserListSource;
import com.melnevia.storage.SearchedUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCardRepositoryFactory implements Factory<UserListSource> {
    private final SearchCardModule module;

    private final Provider<SearchedUserStore> dataSourceProvider;

    public SearchCardRepositoryFactory(SearchCardModule module, Provider<SearchedUserStore> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public UserListSource get() {
        // Each call yields a new adapter, though the store inside it may be shared if its provider
        // reuses one.
        return provideSearchCardRepository(module, dataSourceProvider.get());
    }

    public static SearchCardRepositoryFactory create(SearchCardModule module, Provider<SearchedUserStore> dataSourceProvider) {
        return new SearchCardRepositoryFactory(module, dataSourceProvider);
    }

    public static UserListSource provideSearchCardRepository(SearchCardModule instance, SearchedUserStore searchedUserStore) {
        // A null result from the module triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSearchCardRepository(searchedUserStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
