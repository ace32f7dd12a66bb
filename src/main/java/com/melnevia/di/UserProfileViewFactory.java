/*
 * Supplies UserProfileViewContract by passing the UserProfileFragment from its provider through
 * ChatPhrendsModule.bindProfileView, which returns that fragment as the view.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.UserProfileContract;
import com.melnevia.screens.userprofile.ui.UserProfileFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserProfileViewFactory implements Factory<UserProfileContract.UserProfileViewContract> {
  /**
   * Passed to the static method so that method also works without a factory instance.
   */
  private final ChatPhrendsModule module;

  private final Provider<UserProfileFragment> fragmentProvider;

  public UserProfileViewFactory(ChatPhrendsModule module, Provider<UserProfileFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UserProfileContract.UserProfileViewContract get() {
    // The provider is queried on each call; nothing is stored between calls.
    return provideProfileView(module, fragmentProvider.get());
  }

  public static UserProfileViewFactory create(ChatPhrendsModule module, Provider<UserProfileFragment> fragmentProvider) {
    return new UserProfileViewFactory(module, fragmentProvider);
  }

  public static UserProfileContract.UserProfileViewContract provideProfileView(ChatPhrendsModule module,
      UserProfileFragment fragment) {
    // Because bindProfileView returns its argument, only a null fragment makes this throw the
    // NullPointerException.
    return Preconditions.checkNotNull(module.bindProfileView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
