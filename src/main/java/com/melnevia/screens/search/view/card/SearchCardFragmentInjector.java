/*
 * Fills a SearchCardFragment's two injected fields from Dagger providers. injectMembers first
 * hands the value from userRepositoryProvider to the base search fragment's injector, then stores
 * the presenterProvider value in mPresenter. Each call asks each provider once, so a provider that
 * returns new objects gives each fragment fresh ones.
 */
package com.melnevia.screens.search.view.card;

import com.melnevia.screens.search.view.BaseSearchFragment_MembersInjector;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.profile.dialog.SearchResultContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCardFragmentInjector implements MembersInjector<SearchCardFragment> {
    private final Provider<SearchContract.SearchPresenter> presenterProvider;
    private final Provider<com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract> userRepositoryProvider;

    /**
     * The result-presenter provider comes before the search-presenter provider, in both this
     * constructor and create.
     */
    public SearchCardFragmentInjector(Provider<SearchResultContract.SearchResultPresenterContract> userRepositoryProvider, Provider<SearchContract.SearchPresenter> presenterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchCardFragment> create(Provider<SearchResultContract.SearchResultPresenterContract> userRepositoryProvider, Provider<SearchContract.SearchPresenter> presenterProvider) {
        return new SearchCardFragmentInjector(userRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SearchCardFragment instance) {
        BaseSearchFragment_MembersInjector.injectPresenter(instance, userRepositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectPresenter(SearchCardFragment instance, SearchContract.SearchPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
