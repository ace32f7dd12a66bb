/*
 * Supplies the ChatPhrendsContract.Presenter binding of ChatPhrendsPresenterModule. On each get()
 * it pulls the view and the repository from its providers and hands them to
 * providePhrendsPresenter, which builds a new ChatPhrendsPresenter.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.phrends.ChatPhrendsContract;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsBindingFactory implements Factory<ChatPhrendsContract.Presenter> {
  private final ChatPhrendsPresenterModule module;

  private final Provider<ChatPhrendsContract.View> phrendsViewProvider;

  private final Provider<ChatPhrendsRepository> phrendsProvider;

  public ChatPhrendsBindingFactory(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsContract.View> phrendsViewProvider,
      Provider<ChatPhrendsRepository> phrendsProvider) {
    this.module = module;
    this.phrendsViewProvider = phrendsViewProvider;
    this.phrendsProvider = phrendsProvider;
  }

  @Override
  public ChatPhrendsContract.Presenter get() {
    // Nothing is cached: every call resolves the view provider, then the repository provider, and
    // produces a new presenter instance.
    return providePhrendsPresenter(module, phrendsViewProvider.get(), phrendsProvider.get());
  }

  public static ChatPhrendsBindingFactory create(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsContract.View> phrendsViewProvider,
      Provider<ChatPhrendsRepository> phrendsProvider) {
    return new ChatPhrendsBindingFactory(module, phrendsViewProvider, phrendsProvider);
  }

  public static ChatPhrendsContract.Presenter providePhrendsPresenter(ChatPhrendsPresenterModule module,
      ChatPhrendsContract.View view, ChatPhrendsRepository repository) {
    // Usable without a factory instance. A null from the module method stops injection with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.providePhrendsPresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
