/*
 * Writes a UserProfilePresenterContract from its provider into UserProfileFragment's
 * package-visible profilePresenter field. injectMembers calls get() once per injected fragment.
 * injectPresenter can also set the field directly, with no provider involved.
 */
package com.melnevia.screens.userprofile.ui;

import com.melnevia.profile.dialog.UserProfileContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragmentMembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfileContract.UserProfilePresenterContract> presenterProvider;

  public UserProfileFragmentMembersInjector(Provider<UserProfileContract.UserProfilePresenterContract> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<UserProfileContract.UserProfilePresenterContract> presenterProvider) {
    return new UserProfileFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserProfileFragment instance,
      UserProfileContract.UserProfilePresenterContract presenter) {
    instance.profilePresenter = presenter;
  }
}
