/*
 * Declares the two sides of the single chat screen as nested interfaces, a view and a presenter,
 * so each can be written against the other without depending on a concrete class.
 */
package com.melnevia.screens.chat.single_chat;

import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.screens.calls.audio.CallState;

public interface ChatContract {
    interface ChatView extends DisposablePresenter {
        void openUserProfile(long userId);

        void showOfflineState();

        void showError(String error);

        void showCallEnded();

        void finishChat();

        boolean isCallActive();
    }

    /**
     * Extends Refreshable, so any presenter implementation also carries that interface's members.
     */
    interface ChatPresenter extends Refreshable {

        void setPubNubService(String messageJson);

        void onMessageReceived(PhrendRecord record);

        void showMessage(String error);

        void onResume2();

        void loadMessages();

        void onIncomingCall(CallState state);

        void onOutgoingCall(CallState callState);

        void onUnavailable();
    }
}
