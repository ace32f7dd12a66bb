/*
 * Defines the two sides of the quick-message screen: a refreshable view shown as sending or sent,
 * and a disposable presenter that requests a chat and exposes suggestion text.
 */
package com.melnevia.screens.chat.quick_message;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;

public interface QuickMessageContract {

    interface View extends Refreshable {

        void showSending();

        void showSent();

    }

    interface Presenter extends DisposablePresenter {

        void sendQuickMessage(long chatId);

        String getSuggestionText();

    }

}
