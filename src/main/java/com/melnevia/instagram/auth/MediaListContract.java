/*
 * Contract for a media list screen: the view shows or hides loading, an empty state, a toast, an
 * error from a string resource or a list of ChatMessageItem, and the presenter offers refresh,
 * retry, pause and resume.
 */
package com.melnevia.instagram.auth;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;
import com.melnevia.instagram.auth.model.ChatMessageItem;

import java.util.List;

public interface MediaListContract {

    interface MediaListView extends Toggleable {
        void showLoading();
        void showErrorMessage(int messageRes);
        void hideLoading();
        void showEmptyState();
        void showToast(String message);
        void showMedia(List<ChatMessageItem> mediaList);
    }

    interface MediaListPresenter extends DisposablePresenter {
        void refresh();
        void retry();
        void pause();
        void resume();
    }
}
