/*
 * Exposes ChatPhrendsFragment under two view types, ChatPhrendsContract.View and
 * ChatFragmentComponents.UserActionView. It builds a new ChatPhrendsPresenter from that view and a
 * ChatPhrendsRepository, which the installing graph has to bind.
 */
package com.melnevia.di;

import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.phrends.ChatPhrendsContract;
import com.melnevia.screens.chat.phrends.ChatPhrendsFragment;
import com.melnevia.screens.chat.phrends.ChatPhrendsPresenter;
import com.melnevia.screens.chat.phrends.ChatPhrendsRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatPhrendsPresenterModule {

    @Provides
    ChatPhrendsContract.Presenter providePhrendsPresenter(final ChatPhrendsContract.View view, final ChatPhrendsRepository repository) {
        return new ChatPhrendsPresenter(view, repository);
    }

    @Provides
    ChatPhrendsContract.View bindPhrendsView(final ChatPhrendsFragment fragment) {
        return fragment;
    }

    @Provides
    ChatFragmentComponents.UserActionView bindChatView(final ChatPhrendsFragment fragment) {
        // Lets ChatPresenterModule build its ChatActionsPresenter against this same fragment when
        // both modules share a graph.
        return fragment;
    }
}
