/*
 * Dagger member injector that sets BaseSearchFragment's presenter field from a provider.
 * injectMembers asks the provider for a presenter on every call, so whether instances are shared
 * depends on the provider's scope. injectPresenter can also be called directly with a ready
 * presenter. It writes the package-private field, which is why this class lives in the same
 * package.
 */
package com.melnevia.screens.search.view;

import com.melnevia.profile.dialog.SearchResultContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchFragment_MembersInjector implements MembersInjector<BaseSearchFragment> {
  private final Provider<SearchResultContract.SearchResultPresenterContract> presenterProvider;

  public BaseSearchFragment_MembersInjector(Provider<SearchResultContract.SearchResultPresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseSearchFragment> create(Provider<SearchResultContract.SearchResultPresenterContract> presenterProvider) {
    return new BaseSearchFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BaseSearchFragment instance, SearchResultContract.SearchResultPresenterContract presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BaseSearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
