/*
 * Injects the navigator into a BaseStarredListFragment from a provider given at construction.
 * injectMembers calls the provider once per injection and delegates to the static injectNavigator,
 * which writes the package-private field directly, so the navigator is only available after
 * injection has run.
 */
package com.melnevia.screens.starred.starred_list;

import com.melnevia.profile.dialog.SearchResultContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStarredListFragment_MembersInjector
    implements MembersInjector<BaseStarredListFragment> {
  private final Provider<SearchResultContract.SearchResultPresenterContract> navigatorProvider;

  public BaseStarredListFragment_MembersInjector(
      Provider<SearchResultContract.SearchResultPresenterContract> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseStarredListFragment> create(
      Provider<SearchResultContract.SearchResultPresenterContract> navigatorProvider) {
    return new BaseStarredListFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseStarredListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BaseStarredListFragment instance,
      SearchResultContract.SearchResultPresenterContract navigator) {
    instance.navigator = navigator;
  }
}
