/*
 * Fills the injectable fields of StarredMeFragment from two providers. injectMembers first sets
 * the base fragment's navigator through the base class's injector, then sets presenter4. Each
 * injection calls get on both providers, so whether the fragment receives a shared or a fresh
 * object depends on how those providers are bound.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarredMeFragment_MembersInjector implements MembersInjector<StarredMeFragment> {
  /**
   * Provides the SearchResultPresenterContract that becomes the base fragment's navigator.
   */
  private final Provider<SearchResultContract.SearchResultPresenterContract> fragmentComponentProvider;

  private final Provider<StarredMePresenter> presenterProvider;

  public StarredMeFragment_MembersInjector(
      Provider<SearchResultContract.SearchResultPresenterContract> fragmentComponentProvider,
      Provider<StarredMePresenter> presenterProvider) {
    this.fragmentComponentProvider = fragmentComponentProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarredMeFragment> create(
      Provider<SearchResultContract.SearchResultPresenterContract> fragmentComponentProvider,
      Provider<StarredMePresenter> presenterProvider) {
    return new StarredMeFragment_MembersInjector(fragmentComponentProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StarredMeFragment instance) {
    BaseStarredListFragment_MembersInjector.injectNavigator(instance, fragmentComponentProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can set just presenter4 on its own without any provider.
   */
  public static void injectPresenter(StarredMeFragment instance, StarredMePresenter presenter) {
    instance.presenter4 = presenter;
  }
}
