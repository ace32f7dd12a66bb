/*
 * Supplies the SearchResultPresenterContract binding of ChatPhrendsModule. get() resolves the
 * search-result view, which that module binds to ChatPhrendsFragment, and a UserProfileRepository,
 * then calls providePresenter, which returns a new SearchResultPresenter.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsPresenterProviderFactory implements Factory<SearchResultContract.SearchResultPresenterContract> {
  private final ChatPhrendsModule module;

  private final Provider<SearchResultContract.SearchResultViewContract> viewProvider;

  private final Provider<UserProfileRepository> repositoryProvider;

  public ChatPhrendsPresenterProviderFactory(ChatPhrendsModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultContract.SearchResultPresenterContract get() {
    // The view is resolved before the repository. A new presenter comes back on every call, since
    // neither this class nor the module keeps one.
    return providePresenter(module, viewProvider.get(), repositoryProvider.get());
  }

  public static ChatPhrendsPresenterProviderFactory create(ChatPhrendsModule module,
      Provider<SearchResultContract.SearchResultViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    return new ChatPhrendsPresenterProviderFactory(module, viewProvider, repositoryProvider);
  }

  public static SearchResultContract.SearchResultPresenterContract providePresenter(ChatPhrendsModule module,
      SearchResultContract.SearchResultViewContract view, UserProfileRepository repository) {
    // A null from the module aborts injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
