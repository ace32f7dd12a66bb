/*
 * Pairs the chat-action presenter contract with the view callbacks it reports to:
 * ChatActionsPresenter implements the first and ChatPhrendsFragment the second, removing or hiding
 * a row when a call succeeds.
 */
package com.melnevia.screens.chat.actions;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

public interface ChatFragmentComponents {

    interface ChatPresenterComponent extends DisposablePresenter {

        void blockUser(PhrendUser user);

        void reportChat(long chatId, String reason, String description);

        void hideChat(long id);

        void setChatNote(long chatId, String note);
    }

    interface UserActionView extends Toggleable {

        void onChatRemoved(long chatId);

        void onChatHidden(long chatId);
    }

}
