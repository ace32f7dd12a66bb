/*
 * Supplies ChatFragmentComponents.UserActionView from SingleChatModule.bindFragmentView, which
 * returns the SingleChatFragment from the provider as that view. ChatPresenterFactory's view
 * provider takes this type.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.single_chat.SingleChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SingleChatFragmentViewFactory implements Factory<ChatFragmentComponents.UserActionView> {
  private final SingleChatModule module;

  private final Provider<SingleChatFragment> fragmentProvider;

  public SingleChatFragmentViewFactory(SingleChatModule module, Provider<SingleChatFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatFragmentComponents.UserActionView get() {
    // The fragment provider is asked again on every call.
    return provideViewContract(module, fragmentProvider.get());
  }

  public static SingleChatFragmentViewFactory create(SingleChatModule module,
      Provider<SingleChatFragment> fragmentProvider) {
    return new SingleChatFragmentViewFactory(module, fragmentProvider);
  }

  public static ChatFragmentComponents.UserActionView provideViewContract(SingleChatModule module, SingleChatFragment fragment) {
    // bindFragmentView returns its argument, so only a null fragment makes this check throw.
    return Preconditions.checkNotNull(module.bindFragmentView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
