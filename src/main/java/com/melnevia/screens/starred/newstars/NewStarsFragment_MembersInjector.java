package com.melnevia.screens.starred.newstars;

import com.melnevia.profile.dialog.SearchResultContract;

import e.g_2;

import h.b.c_2;

/**
 * Assigns the presenter and profilePresenter fields of NewStarsFragment from the two providers.
 */
public final class NewStarsFragment_MembersInjector implements g_2<NewStarsFragment> {
  private final c_2<NewStarsContract.Presenter> presenterProvider;

  private final c_2<SearchResultContract.SearchResultPresenterContract> repositoryProvider;

  public NewStarsFragment_MembersInjector(
      c_2<NewStarsContract.Presenter> presenterProvider,
      c_2<SearchResultContract.SearchResultPresenterContract> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static g_2<NewStarsFragment> create(
      c_2<NewStarsContract.Presenter> presenterProvider,
      c_2<SearchResultContract.SearchResultPresenterContract> repositoryProvider) {
    return new NewStarsFragment_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void a(NewStarsFragment instance) {
    // Each call takes a fresh value from both providers; presenter is set before profilePresenter.
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Sets the profilePresenter field; the value comes from repositoryProvider.
   */
  public static void injectRepository(NewStarsFragment instance, SearchResultContract.SearchResultPresenterContract profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectPresenter(NewStarsFragment instance, NewStarsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
