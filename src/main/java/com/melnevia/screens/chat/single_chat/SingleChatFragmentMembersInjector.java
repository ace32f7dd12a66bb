/*
 * Dagger members injector for SingleChatFragment that fills two fields from two providers. A
 * SearchResultContract.SearchResultPresenterContract goes into searchResultPresenter, and a
 * ChatFragmentComponents.ChatPresenterComponent goes into chatPresenterComponent. injectMembers
 * calls get() on both providers every time and hands the values to the static per-field methods,
 * which can also be used on their own.
 */
package com.melnevia.screens.chat.single_chat;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChatFragmentMembersInjector implements MembersInjector<SingleChatFragment> {
  private final Provider<SearchResultContract.SearchResultPresenterContract> injectorProvider;

  private final Provider<ChatFragmentComponents.ChatPresenterComponent> presenterProvider;

  public SingleChatFragmentMembersInjector(
      Provider<SearchResultContract.SearchResultPresenterContract> injectorProvider,
      Provider<ChatFragmentComponents.ChatPresenterComponent> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChatFragment> create(
      Provider<SearchResultContract.SearchResultPresenterContract> injectorProvider,
      Provider<ChatFragmentComponents.ChatPresenterComponent> presenterProvider) {
    return new SingleChatFragmentMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SingleChatFragment instance) {
    // Order is fixed here: the search result presenter first, then the chat presenter component.
    // Each provider's get() runs once per injectMembers call.
    injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectInjector(SingleChatFragment instance,
      SearchResultContract.SearchResultPresenterContract injector) {
    instance.searchResultPresenter = injector;
  }

  public static void injectPresenter(SingleChatFragment instance,
      ChatFragmentComponents.ChatPresenterComponent presenter) {
    instance.chatPresenterComponent = presenter;
  }
}
