/*
 * Supplies SearchResultPresenterContract from SingleChatModule. get() resolves the search-result
 * view, bound to SingleChatFragment, and a UserProfileRepository, and providePresenter returns a
 * new SearchResultPresenter over them.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SingleChatPresenterFactory implements Factory<SearchResultContract.SearchResultPresenterContract> {
  private final SingleChatModule module;

  /**
   * Per SingleChatModule.bindView, this yields SingleChatFragment itself.
   */
  private final Provider<SearchResultContract.SearchResultViewContract> viewProvider;

  /**
   * SingleChatModule leaves this binding unscoped, so each presenter built here gets its own
   * repository.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  public SingleChatPresenterFactory(SingleChatModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultContract.SearchResultPresenterContract get() {
    // The view is resolved first, then the repository; each call yields a new presenter.
    return providePresenter(module, viewProvider.get(), repositoryProvider.get());
  }

  public static SingleChatPresenterFactory create(SingleChatModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    return new SingleChatPresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static SearchResultContract.SearchResultPresenterContract providePresenter(SingleChatModule module,
      SearchResultContract.SearchResultViewContract view, UserProfileRepository repository) {
    // A null from the module is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
