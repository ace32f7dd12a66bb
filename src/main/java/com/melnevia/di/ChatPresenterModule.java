package com.melnevia.di;

import com.melnevia.screens.chat.common.ChatFragmentComponents;
import com.melnevia.screens.chat.common.ChatPresenterImpl;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatPresenterModule {

    /**
     * Needs UserActionView and ChatPhrendsRepository bound in the installing graph. A new
     * ChatPresenterImpl is built per request.
     */
    @Provides
    ChatFragmentComponents.ChatPresenterComponent providePresenter(final ChatFragmentComponents.UserActionView view, final ChatPhrendsRepository repository) {
        return new ChatPresenterImpl(view, repository);
    }
}
