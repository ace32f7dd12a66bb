/*
 * Shows each SeekerStats as a row with a checkbox, rounded photo, name, formatted total and days
 * since last. The adapter keeps the list reference it was given, and getPhrends returns that same
 * list. A checkbox tap writes the flag straight into the item and posts a ChatCountEvent on the
 * default EventBus, which LostPhrendsPresenter uses to refresh select-all and the count.
 * updatePhrends diffs the old and new lists, dispatches item-level changes and then swaps the
 * reference.
 */
package com.melnevia.screens.chat.phrends.lost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.event.PresenceEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LostPhrendsAdapter extends RecyclerView.Adapter<LostPhrendsAdapter.LostPhrendViewHolder> {

  private final Context context;
  /**
   * Not final because updatePhrends replaces it.
   */
  private List<SeekerStats> phrends;
  /**
   * Drawable shown while a photo loads and when loading fails.
   */
  private final VectorDrawableCompat lifecycleProvider;

  public LostPhrendsAdapter(Context context, @NonNull List<SeekerStats> phrends, @NonNull VectorDrawableCompat
      lifecycleProvider) {
    this.phrends = phrends;
    this.context = context;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public int getItemCount() {
    return phrends.size();
  }

  public List<SeekerStats> getPhrends() {
    return phrends;
  }

  @Override
  public void onBindViewHolder(LostPhrendViewHolder holder, int position) {
    SeekerStats seekerStats = phrends.get(position);

    // The checkbox is set from the item's flag on every bind, so a recycled row never keeps a
    // previous item's check.
    holder.mCheckBox.setChecked(seekerStats.isFlagged());
    holder.mVerifiedSign.setVisibility(seekerStats.hasCardOnFile() ? View.VISIBLE : View.GONE);

    // Glide centre-crops first and then rounds the corners; rounding before cropping would let the
    // crop cut the rounded corners away.
    Glide.with(context)
        .load(seekerStats.getProfilePhotoUrl())
        .apply(RequestOptions
            .bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(holder.mRoundedCorners)))
            .placeholder(lifecycleProvider)
            .error(lifecycleProvider))
        .into(holder.mPhrendImage);

    holder.mName.setText(seekerStats.getSeeker());

    // The total is formatted through a string resource that takes one argument.
    String string = context.getString(R.string.chats_lost_phrends_amount, seekerStats
        .getTotAmount());
    holder.mTotal.setText(string);
    holder.mDaysLapsed.setText(String.valueOf(seekerStats.getDaysSinceLast()));
  }

  @Override
  public LostPhrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_lost_phrend, parent, false);

    return new LostPhrendViewHolder(view);
  }

  public void updatePhrends(@NonNull List<SeekerStats> phrends) {
    // Rows match by seekerId and count as unchanged when equals holds. For example, old [A, B] and
    // new [B] give one removal at position 0 instead of a full rebind. calculateDiff runs
    // synchronously on the calling thread.
    DiffUtil.Callback diffCallback = new LostPhrendsDiffCallback(this.phrends, phrends);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
    diffResult.dispatchUpdatesTo(this);
    this.phrends = phrends;
  }

  class LostPhrendViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lost_phrend_checkbox) AppCompatCheckBox mCheckBox;
    @BindView(R.id.lost_phrend_image) ImageView mPhrendImage;
    @BindView(R.id.lost_phrend_verified_sign) ImageView mVerifiedSign;
    @BindView(R.id.lost_phrend_name) TextView mName;
    @BindView(R.id.lost_phrend_total) TextView mTotal;

    @BindView(R.id.lost_phrend_days_elapsed) TextView mDaysLapsed;

    @BindDimen(R.dimen.user_image_rounded_radius) int mRoundedCorners;

    public LostPhrendViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.lost_phrend_checkbox})
    void onCheckBoxClicked() {
      // NO_POSITION means the holder is removed or pending layout, and indexing with it would
      // fail.
      int adapterPosition = getAdapterPosition();
      if (adapterPosition == RecyclerView.NO_POSITION) {
        return;
      }

      // Mutates the item inside the shared list, so every holder of that list reference sees the
      // new flag.
      phrends.get(adapterPosition).setFlagged(mCheckBox.isChecked());
      // Posts the tapped position on the default bus; LostPhrendsPresenter subscribes to this
      // event type.
      EventBus.getDefault().post(new PresenceEvent.ChatCountEvent(adapterPosition));
    }
  }
}
