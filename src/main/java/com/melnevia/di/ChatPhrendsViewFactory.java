/*
 * Supplies the SearchResultViewContract binding of ChatPhrendsModule by passing the
 * ChatPhrendsFragment from its provider through bindView, which hands back the fragment unchanged.
 */
package com.melnevia.di;

import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsViewFactory implements Factory<SearchResultContract.SearchResultViewContract> {
  private final ChatPhrendsModule module;

  private final Provider<ChatPhrendsFragment> fragmentProvider;

  public ChatPhrendsViewFactory(ChatPhrendsModule module, Provider<ChatPhrendsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchResultContract.SearchResultViewContract get() {
    // Each call asks the fragment provider again rather than keeping the first fragment seen.
    return provideView(module, fragmentProvider.get());
  }

  public static ChatPhrendsViewFactory create(ChatPhrendsModule module, Provider<ChatPhrendsFragment> fragmentProvider) {
    return new ChatPhrendsViewFactory(module, fragmentProvider);
  }

  public static SearchResultContract.SearchResultViewContract provideView(ChatPhrendsModule module, ChatPhrendsFragment fragment) {
    // Since bindView returns its argument, this check fails only when the provider gave a null
    // fragment.
    return Preconditions.checkNotNull(module.bindView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
