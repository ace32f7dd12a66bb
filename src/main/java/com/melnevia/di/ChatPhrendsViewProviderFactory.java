/*
 * Supplies ChatFragmentComponents.UserActionView from ChatPhrendsPresenterModule.bindChatView, so
 * the ChatPhrendsFragment from the provider is returned as the user-action view.
 * ChatPresenterFactory consumes that type when building ChatActionsPresenter.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsViewProviderFactory implements Factory<ChatFragmentComponents.UserActionView> {
  private final ChatPhrendsPresenterModule module;

  private final Provider<ChatPhrendsFragment> fragmentProvider;

  public ChatPhrendsViewProviderFactory(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatFragmentComponents.UserActionView get() {
    // No caching: the fragment provider is queried on each call.
    return provideChatView(module, fragmentProvider.get());
  }

  public static ChatPhrendsViewProviderFactory create(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsFragment> fragmentProvider) {
    return new ChatPhrendsViewProviderFactory(module, fragmentProvider);
  }

  public static ChatFragmentComponents.UserActionView provideChatView(ChatPhrendsPresenterModule module,
      ChatPhrendsFragment fragment) {
    // A null here can only come from a null fragment, because bindChatView returns its argument.
    return Preconditions.checkNotNull(module.bindChatView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
