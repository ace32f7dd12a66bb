/*
 * Dagger members injector for SingleChatActivity that copies a fragment DispatchingAndroidInjector
 * from the held provider into the activity's injector field. The constructor and create only store
 * the provider. Each injectMembers call fetches a value with get() and passes it to the static
 * injectFragmentInjector, which can also be called directly with an injector already in hand.
 */
package com.melnevia.screens.chat.single_chat;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChatActivityMembersInjector implements MembersInjector<SingleChatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SingleChatActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SingleChatActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SingleChatActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SingleChatActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(SingleChatActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.injector = fragmentInjector;
  }
}
