/*
 * Declares the presenter and view pair for sending one message to many recipients: the presenter
 * supplies hint text and performs the send, and the view learns when it succeeded.
 */
package com.melnevia.screens.chat.phrends.lost;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

import java.util.List;

public interface BulkMessageContract {

  interface Presenter extends DisposablePresenter {

    String getRandomHint();

    void sendBulkMessage(List<Long> ids, String message);
  }

  interface View extends Toggleable {

    void onSendSuccess();
  }
}
