package com.melnevia.di;

import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.actions.ChatActionsPresenter;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatPresenterModule {

    /**
     * Needs UserActionView and ChatPhrendsRepository bound in the installing graph. A new
     * ChatActionsPresenter is built per request.
     */
    @Provides
    ChatFragmentComponents.ChatPresenterComponent providePresenter(final ChatFragmentComponents.UserActionView view, final ChatPhrendsRepository repository) {
        return new ChatActionsPresenter(view, repository);
    }
}
