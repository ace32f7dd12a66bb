/*
 * Hosts a six-tab promotion screen: a ViewPager filled by PromoteTabsAdapter, with a tab strip
 * linked to it. The optional leaderboard user travels in the fragment arguments and is read in
 * setupTabs once the view exists. setupTabs hands it to a new adapter, and later updates go
 * through updateLeaderBoardUser. A page-change listener, built once in onCreate, hides the
 * keyboard when the page changes. It is attached each time the view is created and removed when
 * the view is destroyed.
 */
package com.melnevia.screens.promotion.tabs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.campaign.Leaderboard;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.PoppinsFontTabLayout;

public class PromoteProfileTabsFragment extends ButterKnifeFragment {
    public static final String TAG = "PromoteProfileTabsFragment";
    /**
     * Argument key for the serialized leaderboard user; it is absent when the fragment is built
     * with newInstance.
     */
    private static final String KEY_LEADER_BOARD_USER = "ARG_LEADER_BOARD_USER";

    @BindView(R.id.promote_profile_viewpager_tab_layout)
    PoppinsFontTabLayout mTabLayout;
    @BindView(R.id.promote_profile_viewpager)
    ViewPager mPromoteViewPager;

    /**
     * Built once in onCreate, so the same instance is added and removed across every view
     * lifecycle.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private PromoteTabsAdapter pagerAdapter;

    private void addPageChangeListener() {
        mPromoteViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * The arguments bundle is empty, so setupTabs finds no user and passes null to the adapter.
     */
    public static PromoteProfileTabsFragment newInstance() {
        Bundle bundle = new Bundle();
        PromoteProfileTabsFragment fragment = new PromoteProfileTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PromoteProfileTabsFragment newInstanceWithUser(Leaderboard.LeaderboardUser leaderBoardUser) {
        Bundle bundle = new Bundle();
        PromoteProfileTabsFragment fragment = new PromoteProfileTabsFragment();
        bundle.putSerializable(KEY_LEADER_BOARD_USER, leaderBoardUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The null check lets this run when the pager field was never bound or has already been
     * cleared.
     */
    private void removePageChangeListener() {
        if (mPromoteViewPager == null) {
            return;
        }

        mPromoteViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    private void setupTabs() {
        Leaderboard.LeaderboardUser leaderBoardUser = null;
        if (getArguments() != null && getArguments().containsKey(KEY_LEADER_BOARD_USER)) {
            leaderBoardUser = (Leaderboard.LeaderboardUser) getArguments().getSerializable(KEY_LEADER_BOARD_USER);
        }
        // A new adapter is made on each view creation, using the child fragment manager so the tab
        // fragments follow this fragment's lifecycle.
        pagerAdapter = new PromoteTabsAdapter(getChildFragmentManager(), leaderBoardUser);
        mPromoteViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPromoteViewPager);
        // Label indices must match the adapter's getItem positions 0 to 5; index 1 is the native
        // campaign page.
        mTabLayout.configureTab(R.string.promote_profile_tab_overview, 0);
        mTabLayout.configureTab(R.string.promote_profile_tab_my_campaign, 1);
        mTabLayout.configureTab(R.string.promote_profile_tab_clicks, 2);
        mTabLayout.configureTab(R.string.promote_profile_tab_bids, 3);
        mTabLayout.configureTab(R.string.promote_profile_tab_score, 4);
        mTabLayout.configureTab(R.string.promote_profile_tab_help, 5);
        // The tab strip and the pager both start on index 1, so the campaign tab is the first page
        // shown.
        mTabLayout.selectTab(1);

        mPromoteViewPager.setCurrentItem(1);

        // This treats the tab layout's first child as the container of the six tab views, in tab
        // order, and gives each a fixed id. With fewer than six children, getChildAt returns null
        // and setId throws.
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        vg.getChildAt(0).setId(R.id.promote_profile_tab_overview);
        vg.getChildAt(1).setId(R.id.promote_profile_tab_my_campaign);
        vg.getChildAt(2).setId(R.id.promote_profile_tab_clicks);
        vg.getChildAt(3).setId(R.id.promote_profile_tab_bids);
        vg.getChildAt(4).setId(R.id.promote_profile_tab_score);
        vg.getChildAt(5).setId(R.id.promote_profile_tab_help);
    }

    /**
     * Valid only after onViewCreated has run setupTabs, because pagerAdapter is null until then.
     */
    public void updateLeaderBoardUser(Leaderboard.LeaderboardUser leaderBoardUser) {
        pagerAdapter.setLeaderBoardUser(leaderBoardUser);
    }

    @OnClick(R.id.promote_back_btn)
    void onBackClicked() {
        // getActivity returns null while the fragment is detached, so a click at that time does
        // nothing.
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page switch, so a keyboard opened on one tab does not stay over
                // the next.
                hideKeyboard(getActivity());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no-op
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing the listener here stops the old pager from keeping it; onViewCreated adds it to
        // the new pager.
        removePageChangeListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tabs are set up before the listener is added, so the initial setCurrentItem(1) does not
        // trigger the keyboard-hiding callback.
        setupTabs();

        addPageChangeListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_promote_profile;
    }
}
