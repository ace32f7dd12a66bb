/*
 * Filters the view's lost-phrend list by a minimum total, keeps the select-all box in step with
 * per-row flags and reports the ids of flagged rows. The working list starts as the view's
 * original list. filterByAmountText narrows what is shown, and an OnlineIdsEvent from a completed
 * bulk send replaces the working list. ChatCountEvent posts from row checkboxes drive select-all
 * and the count. Both events arrive only between registerEventBus and unregisterEventBus.
 */
package com.melnevia.screens.chat.phrends.lost.presenter;

import android.text.TextUtils;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melnevia.MelneviaApplication;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.PresenceEvent;
import com.melnevia.screens.chat.phrends.lost.LostPhrendsContract;
import com.melnevia.util.AppPrefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LostPhrendsPresenter implements LostPhrendsContract.Presenter {

  /**
   * Minimum total used when the amount text is empty.
   */
  public static final int DEFAULT_MIN_TOTAL = 5;

  private final CompositeDisposable disposables;

  private final LostPhrendsContract.View view;

  /**
   * Current unfiltered source: it starts as the view's original list and is replaced after each
   * bulk send.
   */
  private List<SeekerStats> phrends;

  public LostPhrendsPresenter(LostPhrendsContract.View view) {
    this.view = view;
    disposables = new CompositeDisposable();
    // Read in the constructor, so the view must already hold its list when the presenter is
    // created.
    phrends = view.getOriginalPhrends();
  }

  @Override
  public void observeCurrentUser(Consumer<PhrendUser> observer) {
    final Disposable subscribe = ProfileManager.getInstance().fetchCurrentUser().subscribe(observer, Throwable::printStackTrace);
    disposables.add(subscribe);
  }

  @Override
  public void filterByMinAmount(int minAmount) {
    // Converted to text so both filter entry points share one code path.
    String phrendText = String.valueOf(minAmount);
    filterByAmountText(phrendText);
  }

  @Override
  public void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void filterByAmountText(String phrendText) {
    // Empty text falls back to 5, and non-numeric text makes parseInt throw NumberFormatException.
    // For example, "12" keeps only entries whose total is 12 or more.
    int minTotal = TextUtils.isEmpty(phrendText) ? DEFAULT_MIN_TOTAL : Integer.parseInt
        (phrendText);

    ImmutableList<SeekerStats> filteredLostPhrends = FluentIterable.from(phrends)
        .filter(phrend -> phrend.getTotAmount() >= minTotal)
        .toList();

    // When nothing passes the filter, the select-all box is left as it was.
    if (filteredLostPhrends.isEmpty()) {
      view.showEmptyState();
    } else {
      view.showPhrends(filteredLostPhrends);

      // Checks every row that is shown, not the whole source. For example, three visible rows with
      // two flagged give false, which unchecks select-all.
      boolean areAllChecked = FluentIterable.from(filteredLostPhrends)
          .allMatch(SeekerStats::isFlagged);

      view.setSelectAllChecked(areAllChecked);
    }
  }

  @Override
  public void publishSelectedIds(List<SeekerStats> phrends) {
    // Ids keep the order of the given list; unflagged entries are skipped.
    ImmutableList<Long> selectedIds = FluentIterable.from(phrends)
        .filter(SeekerStats::isFlagged)
        .transform(SeekerStats::getSeekerId)
        .toList();

    view.setSelectedIds(selectedIds);
  }

  @Override
  public void dispose() {
    disposables.clear();
  }

  @Override
  public void start() {

  }

  @Subscribe
  public void onBulkMessageSent(PresenceEvent.OnlineIdsEvent event) {
    // Drop the phrends the bulk message has just been sent to
    ImmutableList<SeekerStats> phrends = FluentIterable.from(view.getOriginalPhrends())
        .filter(phrend -> !event.getOnlineIds().contains(phrend.getSeekerId()))
        .toList();

    ArrayList<SeekerStats> remainingPhrends = new ArrayList<>(phrends);
    this.phrends = remainingPhrends;

    view.showPhrends(remainingPhrends);

    if (remainingPhrends.isEmpty()) {
      view.showEmptyState();

      // Stores false under this key once no lost phrends remain.
      AppPrefs.putBoolean(MelneviaApplication.getInstance().getApplicationContext(),
          "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW", false);
    } else {
      view.showPhrends(remainingPhrends);
    }

    // Hands the remaining list back to the view so it can refresh what it holds after the send.
    view.updatePhrendsAfterSend(remainingPhrends);
  }

  @Subscribe
  public void onUpdateSelectedLostPhrends(PresenceEvent.ChatCountEvent event) {
    // allMatch on an empty displayed list returns true.
    boolean areAllChecked = FluentIterable.from(view.getDisplayedPhrends())
        .allMatch(SeekerStats::isFlagged);

    // This only turns select-all on. If the box is already checked it stays checked here, even
    // after a row is unticked.
    if (!view.isSelectAllChecked()) {
      view.setSelectAllChecked(areAllChecked);
    }

    // Forwards the event's value unchanged to the view's selected count.
    view.setSelectedCount(event.getChatCount());
  }
}
