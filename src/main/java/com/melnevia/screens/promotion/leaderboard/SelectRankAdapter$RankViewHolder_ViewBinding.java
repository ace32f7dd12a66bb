/*
 * Looks up the rank, age, name and bid TextViews in a RankViewHolder's row and assigns them to its
 * fields. unbind clears them and fails on a repeated call because target is already null.
 */
package com.melnevia.screens.promotion.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SelectRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private SelectRankAdapter.RankViewHolder target;

  @UiThread
  public SelectRankAdapter$RankViewHolder_ViewBinding(SelectRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the field. For example,
    // the message names field 'mBid' when ranked_user_bid is absent.
    target.mRank = Utils.findRequiredViewAsType(source, R.id.ranked_user_rank, "field 'mRank'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.ranked_user_age, "field 'mAge'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.ranked_user_name, "field 'mName'", TextView.class);
    target.mBid = Utils.findRequiredViewAsType(source, R.id.ranked_user_bid, "field 'mBid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRankAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRank = null;
    target.mAge = null;
    target.mName = null;
    target.mBid = null;
  }
}
