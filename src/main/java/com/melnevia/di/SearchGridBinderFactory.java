/*
 * Supplies the grid fragment as a SearchView2. get takes a SearchGridFragment from its provider
 * and passes it through SearchGridModule.bindSearchGridBinder, which returns that same object.
 */
package com.melnevia.di;

import com.melnevia.screens.search.view.grid.SearchGridFragment;
import com.melnevia.search.contract.SearchContract.SearchView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGridBinderFactory implements Factory<SearchView2> {
    private final SearchGridModule module;

    private final Provider<SearchGridFragment> fragmentProvider;

    public SearchGridBinderFactory(SearchGridModule module, Provider<SearchGridFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchView2 get() {
        // Nothing is cached here, so each call yields whatever fragment the provider currently
        // returns.
        return bindSearchGridBinder(module, fragmentProvider.get());
    }

    public static SearchGridBinderFactory create(SearchGridModule module, Provider<SearchGridFragment> fragmentProvider) {
        return new SearchGridBinderFactory(module, fragmentProvider);
    }

    public static SearchView2 bindSearchGridBinder(SearchGridModule instance, SearchGridFragment binder) {
        // The module hands back its argument, so this check throws a NullPointerException only if
        // the provider gave null.
        return Preconditions.checkNotNull(instance.bindSearchGridBinder(binder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
