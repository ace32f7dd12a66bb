/*
 * Injects a SearchGridFragment. injectMembers passes the userRepositoryProvider value to the base
 * search fragment's injector, then writes the presenterProvider value into presenter2. presenter2
 * is the presenter that the grid fragment uses for paging, bus registration and filter resets.
 */
package com.melnevia.screens.search.view.grid;

import com.melnevia.screens.search.view.BaseSearchFragment_MembersInjector;
import com.melnevia.search.contract.SearchContract;
import com.melnevia.profile.dialog.SearchResultContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGridFragmentInjector implements MembersInjector<SearchGridFragment> {
    private final Provider<SearchContract.SearchPresenter> presenterProvider;
    private final Provider<com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract> userRepositoryProvider;

    /**
     * The result-presenter provider comes first and the search-presenter provider second, here and
     * in create; swapping them fails to compile because the two Provider types differ.
     */
    public SearchGridFragmentInjector(Provider<SearchResultContract.SearchResultPresenterContract> userRepositoryProvider, Provider<SearchContract.SearchPresenter> presenterProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchGridFragment> create(Provider<SearchResultContract.SearchResultPresenterContract> userRepositoryProvider, Provider<SearchContract.SearchPresenter> presenterProvider) {
        return new SearchGridFragmentInjector(userRepositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SearchGridFragment instance) {
        // Providers are queried on every call, once each, with the base field set first.
        BaseSearchFragment_MembersInjector.injectPresenter(instance, userRepositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SearchGridFragment instance, SearchContract.SearchPresenter presenter) {
        instance.presenter2 = presenter;
    }
}
