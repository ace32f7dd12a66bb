/*
 * Binds ChatPhrendsRepository by constructing one from a ChatCache and a ChatApi. The binding is
 * unscoped, so each injection gets a new instance.
 */
package com.melnevia.di;

import com.melnevia.network.api.ChatApi;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;
import com.melnevia.storage2.ChatCache;
import dagger.Module;
import dagger.Provides;

@Module
public class ChatPhrendsModule2 {
    @Provides
    ChatPhrendsRepository provideChatPhrends(ChatCache chatStore, ChatApi api) {
        return new ChatPhrendsRepository(chatStore, api);
    }
}
