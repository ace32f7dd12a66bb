/*
 * Contract for availability polling: the presenter is told which chat ids to poll and when to
 * resume or pause, and it passes each loaded batch to showUpdates.
 */
package com.melnevia.screens.chat.availability;

import com.melnevia.chat.model.Availability;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.presenter.lifecycle.Refreshable;

import java.util.List;

public interface ChatContract {

    interface ChatPresenter extends DisposablePresenter {

        void resume();

        void pause();

        void setChatIds(List<Long> chatIds);
    }

    interface ChatView extends Refreshable {

        void showUpdates(List<Availability> availability);
    }
}
