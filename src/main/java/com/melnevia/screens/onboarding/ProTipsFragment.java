/*
 * Hosts the four-page tips carousel. onViewCreated gives the ViewPager a ProTipsPagerAdapter on
 * the child fragment manager, registers this fragment as the page listener and links the TabLayout
 * as the page indicator. onPageSelected shows or hides the previous and next arrows for the page
 * reached, and tapping an arrow moves the pager one page back or forward.
 */
package com.melnevia.screens.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class ProTipsFragment extends ButterKnifeFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.on_boarding_tips_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.on_boarding_tips_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.on_boarding_previous_tip_btn)
    ImageButton mPrevTipButton;

    @BindView(R.id.on_boarding_next_tip_btn)
    ImageButton mNextTipButton;

    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
     */
    private void setTipButtonsVisible(boolean isPrevVisible, boolean isNextVisible) {
        mPrevTipButton.setVisibility(isPrevVisible ? View.VISIBLE : View.GONE);
        mNextTipButton.setVisibility(isNextVisible ? View.VISIBLE : View.GONE);
    }

    public static ProTipsFragment newInstance() {
        return new ProTipsFragment();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Cases 0 to 3 match the adapter's four pages: page 0 hides only the previous arrow, page
        // 3 hides only the next arrow, and pages 1 and 2 show both. Any other position leaves the
        // buttons unchanged.
        switch (position) {
            case 0:
                setTipButtonsVisible(false, true);
                break;
            case 1:
            case 2:
                setTipButtonsVisible(true, true);
                break;
            case 3:
                setTipButtonsVisible(true, false);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.on_boarding_next_tip_btn, R.id.on_boarding_previous_tip_btn})
    void onPrevNextTipClicked(View view) {
        switch (view.getId()) {
            case R.id.on_boarding_previous_tip_btn:
                // The arrows are hidden at the ends, so the index normally stays in range, and
                // ViewPager clamps an out-of-range index anyway; for example, 0 - 1 stays on page
                // 0.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.on_boarding_next_tip_btn:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        mViewPager.setAdapter(new ProTipsPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPager);
        // Page 0 is current at start and onPageSelected is not called for it, so the arrows are
        // set to the first-page state here.
        setTipButtonsVisible(false, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_onboarding_tips;
    }
}
