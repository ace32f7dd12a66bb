/*
 * Renders a leaderboard as one fixed header row followed by one row per user, and draws the
 * current user's row from a separate layout. List position p maps to ranks index p - 1. The view
 * type chosen in getItemViewType decides which holder onCreateViewHolder builds and how
 * onBindViewHolder fills it. Only ordinary rank rows react to taps: their touch handler shades the
 * row and feeds a GestureDetector, whose single-tap callback passes the tapped user to the
 * registered OnRankClickListener.
 */
package com.melnevia.screens.promotion.leaderboard;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.campaign.Leaderboard;

import java.util.List;

public class SelectRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_RANK = VIEW_TYPE_HEADER + 1;
  private static final int VIEW_TYPE_ME = VIEW_TYPE_RANK + 1;
  /**
   * Stored as passed in; the adapter never modifies it.
   */
  private final List<Leaderboard.LeaderboardUser> ranks;
  private final long currentUserId;

  private final Context context;
  /**
   * Null until setOnRankClickListener is called, and taps are ignored while it is null.
   */
  private OnRankClickListener rankClickListener;

  /**
   * Converts an adapter position to a list index, so position 3 reads ranks.get(2). Position 0
   * would give index -1, so this must not be called for the header.
   */
  private Leaderboard.LeaderboardUser getRankAt(int position) {
    return this.ranks.get(position - getHeaderCount());
  }

  private int getHeaderCount() {
    return 1;
  }

  private boolean isHeaderPosition(int position) {
    return position == 0;
  }

  SelectRankAdapter(Context context, long currentUserId, List<Leaderboard.LeaderboardUser> ranks) {
    this.ranks = ranks;
    this.context = context;
    this.currentUserId = currentUserId;
  }

  @Override
  public int getItemCount() {
    // One extra row for the header, so an empty list still gives a count of 1 and shows only the
    // header.
    return this.ranks.size() + getHeaderCount();
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return VIEW_TYPE_HEADER;
    }

    final Leaderboard.LeaderboardUser user = getRankAt(position);

    // Ids are compared as longs. A user matching currentUserId gets the me layout, which has no
    // tap handling.
    if (user.getId() == currentUserId) {
      return VIEW_TYPE_ME;
    }

    return VIEW_TYPE_RANK;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // The header holder matches neither branch, so position 0 binds nothing.
    if (holder instanceof RankViewHolder) {
      Leaderboard.LeaderboardUser leaderboardUser = getRankAt(position);

      RankViewHolder rankViewHolder = (RankViewHolder) holder;
      rankViewHolder.mRank.setText(String.valueOf(leaderboardUser.getRank()));
      rankViewHolder.mAge.setText(String.valueOf(leaderboardUser.getAge()));
      rankViewHolder.mName.setText(leaderboardUser.getName());
      rankViewHolder.mBid.setText(leaderboardUser.getCostToBeat());

    } else if (holder instanceof MeViewHolder) {
      Leaderboard.LeaderboardUser leaderboardUser = getRankAt(position);

      MeViewHolder rankViewHolder = (MeViewHolder) holder;
      rankViewHolder.mRank.setText(String.valueOf(leaderboardUser.getRank()));
      rankViewHolder.mAge.setText(String.valueOf(leaderboardUser.getAge()));
      rankViewHolder.mName.setText(leaderboardUser.getName());
      rankViewHolder.mBid.setText(leaderboardUser.getCostToBeat());
    }

  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    switch (viewType) {
      case VIEW_TYPE_RANK:
        View rankView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranked_user, parent, false);
        return new RankViewHolder(rankView);
      case VIEW_TYPE_HEADER:
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_header, parent, false);
        return new HeaderViewHolder(headerView);
      case VIEW_TYPE_ME:
        View rankMeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranked_user_me, parent, false);
        return new MeViewHolder(rankMeView);
    }

    throw new RuntimeException("there is no type that matches the type " + viewType +
        " + make sure your using types correctly");
  }

  public void setOnRankClickListener(OnRankClickListener rankClickListener) {
    this.rankClickListener = rankClickListener;
  }

  interface OnRankClickListener {

    void onRankClick(Leaderboard.LeaderboardUser rankedUser);
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  class RankViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

    @BindView(R.id.ranked_user_rank) TextView mRank;
    @BindView(R.id.ranked_user_age) TextView mAge;
    @BindView(R.id.ranked_user_name) TextView mName;
    @BindView(R.id.ranked_user_bid) TextView mBid;

    /**
     * Each holder owns its own detector, built with the adapter's context.
     */
    GestureDetector gestureDetector = new GestureDetector(context, new TapListener());

    RankViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      itemView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // DOWN shades the row with silver_20. UP or CANCEL clears the background, so a gesture that
      // the parent takes over still restores it.
      if (event.getAction() == MotionEvent.ACTION_DOWN){
        v.setBackgroundResource(R.color.silver_20);
      } else if (event.getAction() == MotionEvent.ACTION_UP ||
          event.getAction() == MotionEvent.ACTION_CANCEL) {

        v.setBackground(null);
      }

      this.gestureDetector.onTouchEvent(event);

      // Returning true consumes every event so the detector sees the whole gesture. The row
      // therefore depends on TapListener rather than a click listener.
      return true;
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        // getAdapterPosition is NO_POSITION while the row is being removed or rebound, and the tap
        // is dropped in that case.
        int position = RankViewHolder.this.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          if (rankClickListener != null) {
            rankClickListener.onRankClick(getRankAt(position));
          }
        }

        // onTouch ignores this return value and always returns true itself.
        return false;
      }
    }
  }

  /**
   * The current user's row has no touch listener, so tapping it does nothing.
   */
  static class MeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ranked_user_rank) TextView mRank;
    @BindView(R.id.ranked_user_age) TextView mAge;
    @BindView(R.id.ranked_user_name) TextView mName;
    @BindView(R.id.ranked_user_bid) TextView mBid;

    MeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
