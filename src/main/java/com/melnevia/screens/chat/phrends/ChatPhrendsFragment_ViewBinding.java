/*
 * Connects ChatPhrendsFragment to its inflated layout. The constructor looks up each annotated
 * view under source and writes it into the fragment's field, then wires eight click targets to
 * fragment methods. Every click view is kept in clickViews so unbind can detach it later. The
 * fragment must call unbind once its view is gone; after that the binding is spent and a second
 * unbind throws.
 */
package com.melnevia.screens.chat.phrends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.chat.DismissibleNotificationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views and clicks that ChatPhrendsFragment annotates (the tree holds no generated
 * binding for it); unbind() releases them.
 */
public class ChatPhrendsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its being null is the only marker that the bindings were already cleared.
   */
  private ChatPhrendsFragment target;

  /**
   * Views that received a listener. Each listener captures the fragment through a method
   * reference, so these are the links unbind has to cut.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public ChatPhrendsFragment_ViewBinding(final ChatPhrendsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class. The
    // quoted text names the field in that error, so a layout change surfaces here rather than as a
    // null later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mChatsSearchView = Utils.findRequiredViewAsType(source, R.id.chats_search_view, "field 'mChatsSearchView'", SearchView.class);
    target.mAddGreetingTextView = Utils.findRequiredViewAsType(source, R.id.add_greeting, "field 'mAddGreetingTextView'", TextView.class);
    target.mChatsRecyclerView = Utils.findRequiredViewAsType(source, R.id.chats_recycler_view, "field 'mChatsRecyclerView'", RecyclerView.class);
    target.mChatsEmptyDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.chats_empty_description, "field 'mChatsEmptyDescriptionTextView'", TextView.class);
    target.mNoSearchResultView = Utils.findRequiredView(source, R.id.chat_list_no_search_result, "field 'mNoSearchResultView'");
    target.mNoSearchResultsBodyTextView = Utils.findRequiredViewAsType(source, R.id.chats_search_no_results_body, "field 'mNoSearchResultsBodyTextView'", TextView.class);
    target.mTakePhotoTextView = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'mTakePhotoTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mClosedChatsEmptyView = Utils.findRequiredView(source, R.id.closed_chats_empty, "field 'mClosedChatsEmptyView'");
    target.mChatsEmptyView = Utils.findRequiredView(source, R.id.chat_list_empty, "field 'mChatsEmptyView'");
    target.mProfileUncomplitedView = Utils.findRequiredView(source, R.id.messages_profile_uncomplited, "field 'mProfileUncomplitedView'");
    target.mTakeQuizTextView = Utils.findRequiredViewAsType(source, R.id.take_quiz, "field 'mTakeQuizTextView'", TextView.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.chat_list_toolbar_text, "field 'mToolbarTitleTextView'", TextView.class);
    target.mNotificationLostPhrends = Utils.findRequiredViewAsType(source, R.id.lost_phrends_notification, "field 'mNotificationLostPhrends'", DismissibleNotificationView.class);
    target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.lost_phrends_notification_text, "field 'mNotificationText'", TextView.class);

    // Each id gets exactly one listener. R.id.find, R.id.lost_phrends, R.id.close and the two
    // chat_list ids are looked up only for their clicks, with no field kept.
    bindClick(source, R.id.take_quiz, "method 'onTakePersonalQuizClicked'", target::onTakePersonalQuizClicked);
    bindClick(source, R.id.take_photo, "method 'onTakePhotoClicked'", target::onTakePhotoClicked);
    bindClick(source, R.id.add_greeting, "method 'onAddGreetingsClicked'", target::onAddGreetingsClicked);
    bindClick(source, R.id.find, "method 'onEditProfileClicked'", target::onEditProfileClicked);
    bindClick(source, R.id.lost_phrends, "method 'onLostPhrendsClicked'", target::onLostPhrendsClicked);
    bindClick(source, R.id.close, "method 'onBrowseClicked'", target::onBrowseClicked);
    bindClick(source, R.id.chat_list_toggle_search, "method 'onSearchClicked'", target::onSearchClicked);
    bindClick(source, R.id.chat_list_back, "method 'onBackToAllClicked'", target::onBackToAllClicked);
  }

  /**
   * who is only the text for the missing-view error. The listener is a ButterKnife
   * DebouncingOnClickListener, which suppresses rapid repeated clicks, and method runs only from
   * doClick.
   */
  private void bindClick(View source, int id, String who, Runnable method) {
    View view = Utils.findRequiredView(source, id, who);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        method.run();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPhrendsFragment target = this.target;
    // Reading the field into a local and nulling it first makes the method run at most once. Any
    // later call throws instead of touching a fragment that may be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mChatsSearchView = null;
    target.mAddGreetingTextView = null;
    target.mChatsRecyclerView = null;
    target.mChatsEmptyDescriptionTextView = null;
    target.mNoSearchResultView = null;
    target.mNoSearchResultsBodyTextView = null;
    target.mTakePhotoTextView = null;
    target.mProgressBar = null;
    target.mClosedChatsEmptyView = null;
    target.mChatsEmptyView = null;
    target.mProfileUncomplitedView = null;
    target.mTakeQuizTextView = null;
    target.mToolbarTitleTextView = null;
    target.mNotificationLostPhrends = null;
    target.mNotificationText = null;

    // Removing the listeners drops the method references to the fragment, so the views no longer
    // keep it reachable. Clearing the list lets the views themselves be collected.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
