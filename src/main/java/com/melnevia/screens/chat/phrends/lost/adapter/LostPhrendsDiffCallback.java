/*
 * Tells DiffUtil how to compare two SeekerStats lists: two entries are the same item when their
 * seekerIds match, and their contents are unchanged when equals holds.
 */
package com.melnevia.screens.chat.phrends.lost.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.melnevia.api.response2.SeekerStats;

import java.util.List;

public class LostPhrendsDiffCallback extends DiffUtil.Callback {

  private final List<SeekerStats> oldItems, newItems;

  public LostPhrendsDiffCallback(List<SeekerStats> oldItems, List<SeekerStats> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // DiffUtil calls this only for pairs that areItemsTheSame accepted, so equals decides whether
    // a matched row gets rebound.
    return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Identity comes from the id alone, so an entry whose other fields changed is reported as a
    // change rather than a remove plus insert.
    return oldItems.get(oldItemPosition).getSeekerId() == newItems.get(newItemPosition)
        .getSeekerId();
  }

  @Nullable
  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // The default payload is null, so a changed row is rebound in full.
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }

  @Override
  public int getNewListSize() {
    return newItems.size();
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }
}
