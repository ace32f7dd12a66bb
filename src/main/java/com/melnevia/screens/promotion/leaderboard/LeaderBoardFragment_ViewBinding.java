/*
 * Binds the fragment's recycler view, toolbar and progress bar fields to views found in the given
 * root. Clicks on the back button are routed to onBackClicked through a debouncing listener.
 * unbind reverses all of this and may run only once.
 */
package com.melnevia.screens.promotion.leaderboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View backButton;

  @UiThread
  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mLeaderBoardRecyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recycler_view, "field 'mLeaderBoardRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMelneviaProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mMelneviaProgressBar'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.promote_back_btn, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind finds target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeaderBoardRecyclerView = null;
    target.mToolbar = null;
    target.mMelneviaProgressBar = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
