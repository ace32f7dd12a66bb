/*
 * Declares the two sides of the chat list screen. The View receives whole lists or pages of Chat
 * objects plus progress, refresh and empty-state switches, and the Presenter is driven by
 * lifecycle and user actions. ChatPhrendsFragmentMembersInjector puts a Presenter into the
 * fragment's phrendsPresenter field.
 */
package com.melnevia.screens.chat.phrends;

import com.melnevia.chat.model.Chat;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

import java.util.List;

/**
 * Contract between the chat list screen and its presenter.
 */
public interface ChatPhrendsContract {

    interface View extends Toggleable {

        /**
         * Unlike showChats, this takes a page index alongside the chats, so a caller can deliver
         * the list in parts.
         */
        void insertChats(int page, List<Chat> chats);

        void showChats(List<Chat> chats);

        void showToast(String query);

        void showProgress();

        void hideProgress();

        boolean isSearchActive();

        void setRefreshing(boolean refreshing);

        void setEmptyStates(boolean hasPhoto, boolean hasGreeting, boolean hasPersonalityQuiz);
    }

    interface Presenter extends DisposablePresenter {

        void subscribe();

        void unsubscribe();

        boolean isLoadingMore();

        int getUnreadCount();

        void showErrorMessage(String query);

        void showLoading();

        void clearSearch();

        void setSearchVisible(boolean onlineOnly);

        void showEmptyState();

        void showChatsList();

        void hideChatsList();

        void openChatDetails();

        void setOnlineOnly(boolean onlineOnly);

        void onResume();

        void showNoSearchResults();
    }
}
