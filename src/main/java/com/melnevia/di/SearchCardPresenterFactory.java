/*
 * Builds the card screen's SearchResultPresenterContract. get takes a SearchResultViewContract and
 * a UserProfileRepository from its providers and passes them to
 * SearchCardModule.provideSearchCardPresenter, which returns a new SearchResultPresenter. Each get
 * therefore makes a distinct presenter, even if the view and repository it receives are shared.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.SearchResultContract.SearchResultPresenterContract;
import com.melnevia.profile.dialog.SearchResultContract.SearchResultViewContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchCardPresenterFactory implements Factory<SearchResultPresenterContract> {
    private final SearchCardModule module;

    /**
     * Source of the view; the module binds SearchResultViewContract to the SearchCardFragment
     * itself.
     */
    private final Provider<SearchResultViewContract> viewProvider;

    /**
     * Source of the repository, which the module builds as a UserProfileRepositoryImpl.
     */
    private final Provider<UserProfileRepository> modelProvider;

    public SearchCardPresenterFactory(SearchCardModule module,
                                      Provider<SearchResultViewContract> viewProvider,
                                      Provider<UserProfileRepository> modelProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public SearchResultPresenterContract get() {
        // The view provider is called before the model provider, following Java's left-to-right
        // argument order.
        return provideSearchCardPresenter(module, viewProvider.get(), modelProvider.get());
    }

    public static SearchCardPresenterFactory create(SearchCardModule module,
                                                    Provider<SearchResultViewContract> viewProvider,
                                                    Provider<UserProfileRepository> modelProvider) {
        return new SearchCardPresenterFactory(module, viewProvider, modelProvider);
    }

    public static SearchResultPresenterContract provideSearchCardPresenter(SearchCardModule instance,
                                                                           SearchResultViewContract view,
                                                                           UserProfileRepository model) {
        // checkNotNull raises a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideSearchCardPresenter(view, model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
