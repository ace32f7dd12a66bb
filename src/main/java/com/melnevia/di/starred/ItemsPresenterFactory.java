/*
 * Supplies the search result presenter for the new stars graph. get() pulls a
 * SearchResultViewContract and a UserProfileRepository from their providers and passes them to
 * StarredNewStarsModule.provideItemsPresenter, which builds a new SearchResultPresenter. A null
 * return from the module becomes a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemsPresenterFactory
    implements Factory<SearchResultContract.SearchResultPresenterContract> {
  private final StarredNewStarsModule module;

  /**
   * StarredNewStarsModule binds this view contract to NewStarsFragment.
   */
  private final Provider<SearchResultContract.SearchResultViewContract> viewProvider;

  /**
   * Yields the repository, which is passed as the presenter's second argument.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  public ItemsPresenterFactory(
      StarredNewStarsModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ItemsPresenterFactory create(
      StarredNewStarsModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    return new ItemsPresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static SearchResultContract.SearchResultPresenterContract proxyProvideItemsPresenter(
      StarredNewStarsModule instance,
      SearchResultContract.SearchResultViewContract view,
      UserProfileRepository repository) {
    // checkNotNull returns the presenter unchanged or throws with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideItemsPresenter(view, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultContract.SearchResultPresenterContract get() {
    // The view is read before the repository, following left-to-right argument evaluation.
    return proxyProvideItemsPresenter(module, viewProvider.get(), repositoryProvider.get());
  }
}
