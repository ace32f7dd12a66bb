/*
 * Declares the two sides of the single chat screen as nested interfaces. View2 holds the display
 * operations a presenter drives: progress, message lists and single items, title, input text, the
 * send button, error output, scrolling and launching activities for a result. Presenter receives
 * lifecycle, permission, activity-result and user-input callbacks, and answers isAvailable,
 * canSend and getUser. View2 also inherits Resettable, and Presenter inherits DisposablePresenter,
 * so implementations must meet those contracts too.
 */
package com.melnevia.screens.chat.single_chat;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.melnevia.chat.model.LoadResult;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Resettable;
import com.melnevia.screens.chat.single_chat.items.ChatItem;

import java.util.List;

public class SingleChatContract {

    public interface View2 extends Resettable {

        void showProgress();

        void hideProgress();

        void showMessages(List<ChatItem> items, long lastMessageId);

        void showMessage(ChatItem item);

        void showChatDetails(Message2 chat, LoadResult loadResult);

        void showTitle(String title);

        void clearInput();

        void setInputText(String input);

        void setSendEnabled(boolean enabled);

        void appendMessages(List<ChatItem> news);

        void scrollToEnd();

        void showErrorDialog(String error);

        void showErrorResource(@StringRes int errorId);

        void addMessage(ChatItem item);

        void updateChat(Message2 old, Message2 news);

        void showDialog(String error_loadMessages);

        /**
         * Pairs with Presenter.onActivityResult, which takes the matching requestCode along with
         * the resultCode and Intent.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }

    public interface Presenter extends DisposablePresenter {

        void onPause();

        void onStart();

        void onStop();

        void onPermissionsRequested();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRetry();

        void onClear();

        void sendText(String text);

        void onMessageSelected(long messageId);

        void onChatSelected(Message2 chat);

        boolean isAvailable();

        boolean canSend();

        void showEmojiPicker();

        void onDestroy();

        PhrendUser getUser();

        void sendAttachment(Uri uri);
    }

}
