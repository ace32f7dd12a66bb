/*
 * Declares the view and presenter for the lost-phrends list. The presenter filters by a minimum
 * total, collects ids of flagged rows and reacts to bus events. The view holds the original and
 * displayed lists, the select-all state and the selected count.
 */
package com.melnevia.screens.chat.phrends.lost;

import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Toggleable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public interface LostPhrendsContract {

  interface View extends Toggleable {

    void setSelectedIds(List<Long> selectedIds);

    void setSelectedCount(int phrendsCount);

    boolean isSelectAllChecked();

    void setSelectAllChecked(boolean shouldCheck);

    void showPhrends(List<SeekerStats> seekerStats);

    List<SeekerStats> getDisplayedPhrends();

    void showEmptyState();

    /**
     * The unfiltered source list: the presenter reads it when built and again to prune recipients
     * after a bulk send.
     */
    List<SeekerStats> getOriginalPhrends();

    void updatePhrendsAfterSend(ArrayList<SeekerStats> phrends);
  }

  interface Presenter extends DisposablePresenter {

    void observeCurrentUser(Consumer<PhrendUser> observer);

    void filterByMinAmount(int minAmount);

    void registerEventBus();

    void unregisterEventBus();

    void filterByAmountText(String phrendText);

    void publishSelectedIds(List<SeekerStats> phrends);
  }
}
