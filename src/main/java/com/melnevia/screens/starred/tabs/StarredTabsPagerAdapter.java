/*
 * Supplies the three starred pages in a fixed order, so positions 0, 1 and 2 line up with the tab
 * indices in StarredTabsFragment. FragmentPagerAdapter keeps the fragments it creates in the
 * manager, so getItem builds a page only when none exists yet for that position.
 */
package com.melnevia.screens.starred.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevia.screens.starred.newstars.NewStarsFragment;
import com.melnevia.screens.starred.starred_list.starred_by_me.StarredByMeFragment;
import com.melnevia.screens.starred.starred_list.starredme.StarredMeFragment;

class StarredTabsPagerAdapter extends FragmentPagerAdapter {

    StarredTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return NewStarsFragment.newInstance();
            case 1:
                return StarredByMeFragment.newInstance();
            case 2:
                return StarredMeFragment.newInstance();
            default:
                // Any index outside 0 to 2 is rejected with an exception rather than answered with
                // null.
                throw new IllegalArgumentException("No items with index " + position);
        }
    }
}
