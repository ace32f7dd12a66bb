/*
 * Supplies the two pages of the lost-phrends pager. Page 0 shows every phrend and page 1 only
 * those with a card on file, marked by the true flag. Each page receives a fresh ArrayList built
 * from the adapter's list.
 */
package com.melnevia.screens.chat.phrends.lost.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.melnevia.api.response2.SeekerStats;
import com.melnevia.screens.chat.phrends.lost.LostPhrendsFragment;

import java.util.ArrayList;

public class LostPhrendsPagerAdapter extends FragmentPagerAdapter {

  private final ArrayList<SeekerStats> phrends;

  public LostPhrendsPagerAdapter(FragmentManager fragmentManager,
      ArrayList<SeekerStats> phrends) {
    super(fragmentManager);
    this.phrends = phrends;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        // A new ArrayList is built so the fragment's list is not the adapter's list object.
        return LostPhrendsFragment.newInstance(new ArrayList<>(phrends), false);

      case 1:
        // The filter keeps the original order; the immutable result is copied into an ArrayList to
        // match newInstance's parameter type.
        ImmutableList<SeekerStats> lostPhrendsWithCreditCards = FluentIterable.from(phrends).filter
            (SeekerStats::hasCardOnFile).toList();
        return LostPhrendsFragment.newInstance(new ArrayList<>(lostPhrendsWithCreditCards), true);

      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    // Must stay in step with the cases handled in getItem.
    return 2;
  }
}
