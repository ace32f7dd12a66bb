/*
 * Supplies the grid fragment as a SearchResultViewContract. get takes a SearchGridFragment from
 * its provider and runs it through SearchGridModule.bindSearchGridView, which returns the same
 * object.
 */
package com.melnevia.di;

import com.melnevia.screens.search.view.grid.SearchGridFragment;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGridViewFactory implements Factory<SearchResultViewContract> {
    private final SearchGridModule module;

    private final Provider<SearchGridFragment> fragmentProvider;

    public SearchGridViewFactory(SearchGridModule module, Provider<SearchGridFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchResultViewContract get() {
        // No state is kept between calls, so the result follows whatever the fragment provider
        // returns each time.
        return bindSearchGridView(module, fragmentProvider.get());
    }

    public static SearchGridViewFactory create(SearchGridModule module, Provider<SearchGridFragment> fragmentProvider) {
        return new SearchGridViewFactory(module, fragmentProvider);
    }

    public static SearchResultViewContract bindSearchGridView(SearchGridModule instance, SearchGridFragment view) {
        // The module returns its argument unchanged, so this throws a NullPointerException only
        // when the provider gave null.
        return Preconditions.checkNotNull(instance.bindSearchGridView(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
