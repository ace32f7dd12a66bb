/*
 * Supplies UserProfilePresenterContract from ChatPhrendsModule.provideProfilePresenter. get()
 * resolves the profile view, which that module binds to UserProfileFragment, and a
 * UserProfileRepository, and the module returns a new UserProfilePresenter.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.UserProfileContract;
import com.melnevia.profile.dialog.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserProfilePresenterFactory implements Factory<UserProfileContract.UserProfilePresenterContract> {
  private final ChatPhrendsModule module;

  private final Provider<UserProfileContract.UserProfileViewContract> viewProvider;

  /**
   * Each get() draws a repository from this provider; ChatPhrendsModule leaves that binding
   * unscoped.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  public UserProfilePresenterFactory(ChatPhrendsModule module,
      Provider<UserProfileContract.UserProfileViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileContract.UserProfilePresenterContract get() {
    // The view is resolved before the repository; a new presenter is built on every call.
    return providePresenter(module, viewProvider.get(), repositoryProvider.get());
  }

  public static UserProfilePresenterFactory create(ChatPhrendsModule module,
      Provider<UserProfileContract.UserProfileViewContract> viewProvider,
      Provider<UserProfileRepository> repositoryProvider) {
    return new UserProfilePresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static UserProfileContract.UserProfilePresenterContract providePresenter(ChatPhrendsModule module,
      UserProfileContract.UserProfileViewContract view, UserProfileRepository repository) {
    // The module method called here is provideProfilePresenter, not providePresenter; the latter
    // builds a SearchResultPresenter.
    return Preconditions.checkNotNull(module.provideProfilePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
