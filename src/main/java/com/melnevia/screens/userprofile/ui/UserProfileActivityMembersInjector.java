/*
 * Gives UserProfileActivity its DispatchingAndroidInjector. injectMembers fetches one from the
 * provider and writes it into the package-visible fragmentInjector field, which
 * supportFragmentInjector later returns. It has to have run before any hosted fragment asks the
 * activity for its injector.
 */
package com.melnevia.screens.userprofile.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserProfileActivityMembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public UserProfileActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<UserProfileActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new UserProfileActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(UserProfileActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
