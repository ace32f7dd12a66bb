/*
 * Hosts three fixed pages (new stars, starred by me, and starred me) in a view pager driven by a
 * tab layout. onViewCreated sets the adapter, labels each tab through configureTab, gives each tab
 * view an id and opens on the first page. The public show methods switch pages later and so need
 * the view to exist. The TAB_ constants are page indices and must match the positions
 * StarredTabsPagerAdapter serves.
 */
package com.melnevia.screens.starred.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.PoppinsFontTabLayout;

public class StarredTabsFragment extends ButterKnifeFragment {

    /**
     * Page indices shared by the tab labels, the tab view ids and the adapter positions.
     */
    private static final int TAB_NEW = 0;
    private static final int TAB_STARRED_BY_ME = 1;
    private static final int TAB_ME = 2;

    @BindView(R.id.starred_tab_layout)
    PoppinsFontTabLayout mTabLayout;
    @BindView(R.id.starred_view_pager)
    ViewPager mViewPager;

    public static StarredTabsFragment newInstance() {
        return new StarredTabsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_starred_tabs;
    }

    private void setNewIndicatorVisible(@NonNull View tab, boolean visible) {
        View newTabIndicator = tab.findViewById(R.id.starred_new_indicator);
        newTabIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showStarredByMeTab() {
        // Index 1 is the same page as TAB_STARRED_BY_ME.
        mViewPager.setCurrentItem(1);
    }

    public void showMeTab() {
        // Index 2 is the same page as TAB_ME.
        mViewPager.setCurrentItem(2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mViewPager.setAdapter(new StarredTabsPagerAdapter(getChildFragmentManager()));
        // With three pages, a limit of 2 keeps every page attached whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.configureTab(R.string.starred_new, TAB_NEW);
        mTabLayout.configureTab(R.string.starred_by_me, TAB_STARRED_BY_ME);
        mTabLayout.configureTab(R.string.starred_me, TAB_ME);

        // The tab layout's first child is cast to a group and treated as the strip that holds one
        // view per tab, in tab order.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);

        tabStrip.getChildAt(TAB_NEW).setId(R.id.stars_new_stars);
        tabStrip.getChildAt(TAB_STARRED_BY_ME).setId(R.id.stars_starred_by_me);
        tabStrip.getChildAt(TAB_ME).setId(R.id.stars_me);

        mTabLayout.selectTab(TAB_NEW);
        mViewPager.setCurrentItem(TAB_NEW);
    }

}
