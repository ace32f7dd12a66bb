/*
 * Builds the grid screen's SearchPresenter. get fetches a SearchView2 and a UserListSource from
 * its providers and passes them to SearchGridModule.provideSearchGridComponentBuilder, which wraps
 * them in a new SearchPresenterImpl. That module method always constructs a new object, so each
 * get returns a distinct presenter.
 */
package com.melnevia.di;

import com.melnevia.search.contract.SearchContract.SearchPresenter;
import com.melnevia.search.contract.SearchContract.SearchView2;
import com.melnevia.search.contract.UserListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchGridComponentBuilderFactory implements Factory<SearchPresenter> {
    private final SearchGridModule module;

    /**
     * Source of the view; SearchGridModule binds SearchView2 to the SearchGridFragment itself.
     */
    private final Provider<SearchView2> binderProvider;

    /**
     * Source of the list data; the module builds it as a new UserListSourceAdapter over
     * SearchedUserStore.
     */
    private final Provider<UserListSource> repositoryProvider;

    public SearchGridComponentBuilderFactory(SearchGridModule module,
                                             Provider<SearchView2> binderProvider,
                                             Provider<UserListSource> repositoryProvider) {
        this.module = module;
        this.binderProvider = binderProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchPresenter get() {
        // Arguments are evaluated left to right, so the view provider runs before the repository
        // provider; if the first throws, the second is never called.
        return provideSearchGridComponentBuilder(module, binderProvider.get(), repositoryProvider.get());
    }

    public static SearchGridComponentBuilderFactory create(SearchGridModule module,
                                                           Provider<SearchView2> binderProvider,
                                                           Provider<UserListSource> repositoryProvider) {
        return new SearchGridComponentBuilderFactory(module, binderProvider, repositoryProvider);
    }

    public static SearchPresenter provideSearchGridComponentBuilder(SearchGridModule instance,
                                                                    SearchView2 binder,
                                                                    UserListSource repository) {
        // checkNotNull turns a null module result into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSearchGridComponentBuilder(binder, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
