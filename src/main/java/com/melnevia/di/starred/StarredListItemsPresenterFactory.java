/*
 * Supplies the search result presenter for the starred list graph. get() takes a
 * SearchResultViewContract and a UserProfileRepository from their providers and hands them to
 * StarredListModule.provideStarredListItemsPresenter, which builds a new SearchResultPresenter. A
 * null result becomes a NullPointerException.
 */
package com.melnevia.di.starred;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StarredListItemsPresenterFactory
    implements Factory<SearchResultContract.SearchResultPresenterContract> {
  private final StarredListModule module;

  /**
   * StarredListModule binds this view contract to StarredByMeFragment.
   */
  private final Provider<SearchResultContract.SearchResultViewContract> viewProvider;

  /**
   * Yields the repository, which StarredListModule builds as a UserProfileRepositoryImpl.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  public StarredListItemsPresenterFactory(
      StarredListModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static StarredListItemsPresenterFactory create(
      StarredListModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    return new StarredListItemsPresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static SearchResultContract.SearchResultPresenterContract proxyProvideStarredListItemsPresenter(
      StarredListModule instance,
      SearchResultContract.SearchResultViewContract view,
      UserProfileRepository repository) {
    // A non-null presenter passes through unchanged; a null one throws with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideStarredListItemsPresenter(view, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultContract.SearchResultPresenterContract get() {
    // The view is read before the repository.
    return proxyProvideStarredListItemsPresenter(
        module, viewProvider.get(), repositoryProvider.get());
  }
}
