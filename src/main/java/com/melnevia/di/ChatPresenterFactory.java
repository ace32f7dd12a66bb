/*
 * Supplies ChatFragmentComponents.ChatPresenterComponent from ChatPresenterModule. get() resolves
 * the user-action view and a ChatPhrendsRepository, and providePresenter wraps them in a new
 * ChatActionsPresenter.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatFragmentComponents.ChatPresenterComponent> {
  private final ChatPresenterModule module;

  /**
   * In the shown modules, ChatPhrendsPresenterModule binds this type to ChatPhrendsFragment and
   * SingleChatModule binds it to SingleChatFragment. Which one arrives depends on the graph this
   * factory sits in.
   */
  private final Provider<ChatFragmentComponents.UserActionView> viewProvider;

  private final Provider<ChatPhrendsRepository> phrendsProvider;

  public ChatPresenterFactory(ChatPresenterModule module,
      Provider<ChatFragmentComponents.UserActionView> viewProvider,
      Provider<ChatPhrendsRepository> phrendsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.phrendsProvider = phrendsProvider;
  }

  @Override
  public ChatFragmentComponents.ChatPresenterComponent get() {
    return providePresenter(module, viewProvider.get(), phrendsProvider.get());
  }

  public static ChatPresenterFactory create(ChatPresenterModule module,
      Provider<ChatFragmentComponents.UserActionView> viewProvider,
      Provider<ChatPhrendsRepository> phrendsProvider) {
    return new ChatPresenterFactory(module, viewProvider, phrendsProvider);
  }

  public static ChatFragmentComponents.ChatPresenterComponent providePresenter(ChatPresenterModule module,
      ChatFragmentComponents.UserActionView view, ChatPhrendsRepository repository) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
