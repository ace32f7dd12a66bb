/*
 * Supplies ChatPhrendsContract.View by taking the ChatPhrendsFragment from its provider and
 * passing it through ChatPhrendsPresenterModule.bindPhrendsView. That method returns the same
 * fragment, so the view a presenter receives is the fragment object itself.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.phrends.ChatPhrendsContract;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsFragmentViewFactory implements Factory<ChatPhrendsContract.View> {
  private final ChatPhrendsPresenterModule module;

  private final Provider<ChatPhrendsFragment> fragmentProvider;

  public ChatPhrendsFragmentViewFactory(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChatPhrendsContract.View get() {
    return providePhrendsView(module, fragmentProvider.get());
  }

  public static ChatPhrendsFragmentViewFactory create(ChatPhrendsPresenterModule module,
      Provider<ChatPhrendsFragment> fragmentProvider) {
    return new ChatPhrendsFragmentViewFactory(module, fragmentProvider);
  }

  public static ChatPhrendsContract.View providePhrendsView(ChatPhrendsPresenterModule module,
      ChatPhrendsFragment fragment) {
    // The null check guards the module result; since bindPhrendsView returns its argument, only a
    // null fragment from the provider would trip it.
    return Preconditions.checkNotNull(module.bindPhrendsView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
