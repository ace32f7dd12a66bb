/*
 * Fills the fragment's injected fields from Dagger providers. The base fragment's navigator is set
 * from the profile presenter provider, then this fragment's presenter is set. Both providers are
 * queried on every injectMembers call.
 */
package com.melnevia.screens.starred.starred_list.starred_by_me;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StarredByMeFragmentMembersInjector implements MembersInjector<StarredByMeFragment> {
  private final Provider<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider;

  private final Provider<StarredByMePresenter> presenterProvider;

  public StarredByMeFragmentMembersInjector(
      Provider<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider,
      Provider<StarredByMePresenter> presenterProvider) {
    this.openProfilePresenterProvider = openProfilePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that matches the constructor and takes the same two providers.
   */
  public static MembersInjector<StarredByMeFragment> create(
      Provider<SearchResultContract.SearchResultPresenterContract> openProfilePresenterProvider,
      Provider<StarredByMePresenter> presenterProvider) {
    return new StarredByMeFragmentMembersInjector(openProfilePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StarredByMeFragment instance) {
    // The profile presenter is stored through the base class's injector as its navigator.
    BaseStarredListFragment_MembersInjector.injectNavigator(instance, openProfilePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StarredByMeFragment instance, StarredByMePresenter presenter) {
    // A direct field write, possible because presenter is package-private in the fragment.
    instance.presenter = presenter;
  }
}
