/*
 * Supplies a ChatPhrendsRepository by taking a ChatCache and a ChatApi from their providers and
 * handing them to ChatPhrendsModule2.provideChatPhrends, which constructs a new repository.
 * Neither this factory nor that unscoped @Provides method caches anything, so each get() yields a
 * separate repository built from freshly provided dependencies.
 */
package com.melnevia.di;

import com.melnevia.network.api.ChatApi;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;
import com.melnevia.storage2.ChatCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPhrendsFactory implements Factory<ChatPhrendsRepository> {
  private final ChatPhrendsModule2 module;

  /**
   * Supplies the ChatCache passed as the first argument of provideChatPhrends.
   */
  private final Provider<ChatCache> chatRepositoryProvider;

  private final Provider<ChatApi> chatApiProvider;

  public ChatPhrendsFactory(ChatPhrendsModule2 module, Provider<ChatCache> chatRepositoryProvider,
      Provider<ChatApi> chatApiProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChatPhrendsRepository get() {
    // Both providers are read on every call, in the same order as provideChatPhrends' parameters.
    return provideChatPhrends(module, chatRepositoryProvider.get(), chatApiProvider.get());
  }

  public static ChatPhrendsFactory create(ChatPhrendsModule2 module,
      Provider<ChatCache> chatRepositoryProvider, Provider<ChatApi> chatApiProvider) {
    return new ChatPhrendsFactory(module, chatRepositoryProvider, chatApiProvider);
  }

  public static ChatPhrendsRepository provideChatPhrends(ChatPhrendsModule2 instance,
      ChatCache chatStore, ChatApi api) {
    // A null repository from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideChatPhrends(chatStore, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
