/*
 * Fills the four TextView fields of a MeViewHolder from views in its row, looked up by id. unbind
 * nulls them again and throws if it is called a second time.
 */
package com.melnevia.screens.promotion.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SelectRankAdapter$MeViewHolder_ViewBinding implements Unbinder {
  private SelectRankAdapter.MeViewHolder target;

  @UiThread
  public SelectRankAdapter$MeViewHolder_ViewBinding(SelectRankAdapter.MeViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not a TextView, so the row
    // layout must contain all four ids.
    target.mRank = Utils.findRequiredViewAsType(source, R.id.ranked_user_rank, "field 'mRank'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.ranked_user_age, "field 'mAge'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.ranked_user_name, "field 'mName'", TextView.class);
    target.mBid = Utils.findRequiredViewAsType(source, R.id.ranked_user_bid, "field 'mBid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRankAdapter.MeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRank = null;
    target.mAge = null;
    target.mName = null;
    target.mBid = null;
  }
}
