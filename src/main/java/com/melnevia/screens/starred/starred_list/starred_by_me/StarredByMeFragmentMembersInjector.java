package com.melnevia.screens.starred.starred_list.starred_by_me;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment_MembersInjector;

import e.g_2;
import h.b.c_2;

/**
 * Injects the base-class navigator first, then this fragment's own presenter.
 */
public final class StarredByMeFragmentMembersInjector implements g_2<StarredByMeFragment> {
  private final c_2<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider;

  private final c_2<StarredByMePresenter> presenterProvider;

  public StarredByMeFragmentMembersInjector(
      c_2<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider,
      c_2<StarredByMePresenter> presenterProvider) {
    this.openProfilePresenterProvider = openProfilePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static g_2<StarredByMeFragment> create(
      c_2<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider,
      c_2<StarredByMePresenter> presenterProvider) {
    return new StarredByMeFragmentMembersInjector(openProfilePresenterProvider, presenterProvider);
  }

  /**
   * Each call takes a fresh get() from both providers.
   */
  @Override
  public void a(StarredByMeFragment instance) {
    BaseStarredListFragment_MembersInjector.injectNavigator(instance, openProfilePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(StarredByMeFragment instance, StarredByMePresenter presenter) {
    instance.presenter = presenter;
  }
}
