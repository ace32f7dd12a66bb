/*
 * Supplies the card fragment as a SearchResultViewContract. get takes a SearchCardFragment from
 * its provider and runs it through SearchCardModule.bindSearchCardView, which returns the same
 * object.
 */
package com.melnevia.di;

import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCardViewFactory implements Factory<SearchResultViewContract> {
    private final SearchCardModule module;

    private final Provider<SearchCardFragment> fragmentProvider;

    public SearchCardViewFactory(SearchCardModule module, Provider<SearchCardFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public SearchResultViewContract get() {
        // No state is kept between calls, so the result follows whatever the fragment provider
        // returns each time.
        return bindSearchCardView(module, fragmentProvider.get());
    }

    public static SearchCardViewFactory create(SearchCardModule module, Provider<SearchCardFragment> fragmentProvider) {
        return new SearchCardViewFactory(module, fragmentProvider);
    }

    public static SearchResultViewContract bindSearchCardView(SearchCardModule instance, SearchCardFragment view) {
        // The module returns its argument unchanged, so this throws a NullPointerException only
        // when the provider gave null.
        return Preconditions.checkNotNull(instance.bindSearchCardView(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
