/*
 * Fills the InstagramAuthApi field of a SocialPhotosRootFragment from a Dagger Provider.
 * injectMembers asks the provider for an instance on each call and stores it through the static
 * injectSocialRepository, which can also be called directly with a ready instance. The fragment
 * triggers this in onCreate before it builds its Instagram presenter.
 */
package com.melnevia.screens.profile.social.ui;

import com.melnevia.network.api.InstagramAuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialPhotosRootFragment_MembersInjector
    implements MembersInjector<SocialPhotosRootFragment> {
  private final Provider<InstagramAuthApi> mProvider;

  public SocialPhotosRootFragment_MembersInjector(Provider<InstagramAuthApi> mProvider) {
    this.mProvider = mProvider;
  }

  public static MembersInjector<SocialPhotosRootFragment> create(
      Provider<InstagramAuthApi> mProvider) {
    return new SocialPhotosRootFragment_MembersInjector(mProvider);
  }

  @Override
  public void injectMembers(SocialPhotosRootFragment instance) {
    injectSocialRepository(instance, mProvider.get());
  }

  public static void injectSocialRepository(SocialPhotosRootFragment instance,
      InstagramAuthApi socialRepository) {
    instance.mSocialRepository = socialRepository;
  }
}
