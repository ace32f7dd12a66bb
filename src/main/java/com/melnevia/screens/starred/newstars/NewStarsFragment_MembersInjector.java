/*
 * Dagger members injector that fills a NewStarsFragment's two dependency fields from the providers
 * it holds. injectMembers asks each provider for a value at call time, presenter first, and writes
 * it through the static helpers. Other injection code can also use those helpers to set a single
 * field directly. The fields are assigned by name, so NewStarsFragment must keep presenter and
 * profilePresenter visible to this package.
 */
package com.melnevia.screens.starred.newstars;

import com.melnevia.profile.dialog.SearchResultContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewStarsFragment_MembersInjector implements MembersInjector<NewStarsFragment> {
  private final Provider<NewStarsContract.Presenter> presenterProvider;

  private final Provider<SearchResultContract.SearchResultPresenterContract> repositoryProvider;

  public NewStarsFragment_MembersInjector(
      Provider<NewStarsContract.Presenter> presenterProvider,
      Provider<SearchResultContract.SearchResultPresenterContract> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewStarsFragment> create(
      Provider<NewStarsContract.Presenter> presenterProvider,
      Provider<SearchResultContract.SearchResultPresenterContract> repositoryProvider) {
    return new NewStarsFragment_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewStarsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The value from repositoryProvider lands in the fragment's profilePresenter field.
   */
  public static void injectRepository(NewStarsFragment instance, SearchResultContract.SearchResultPresenterContract profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectPresenter(NewStarsFragment instance, NewStarsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
