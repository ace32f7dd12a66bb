/*
 * Supplies the card fragment as a SearchView2. get takes a SearchCardFragment from its provider
 * and passes it through SearchCardModule.bindSearchCardBinder, which returns that same object.
 */
package com.melnevia.di;

import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.search.contract.SearchContract.SearchView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCardBinderFactory implements Factory<SearchView2> {
    private final SearchCardModule module;

    private final Provider<SearchCardFragment> fragmentProvider;

    public SearchCardBinderFactory(SearchCardModule module, Provider<SearchCardFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchView2 get() {
        // Nothing is stored, so each call yields whatever fragment the provider returns at that
        // moment.
        return bindSearchCardBinder(module, fragmentProvider.get());
    }

    public static SearchCardBinderFactory create(SearchCardModule module, Provider<SearchCardFragment> fragmentProvider) {
        return new SearchCardBinderFactory(module, fragmentProvider);
    }

    public static SearchView2 bindSearchCardBinder(SearchCardModule instance, SearchCardFragment binder) {
        // The module returns its argument unchanged, so this check throws a NullPointerException
        // only if the provider gave null.
        return Preconditions.checkNotNull(instance.bindSearchCardBinder(binder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
