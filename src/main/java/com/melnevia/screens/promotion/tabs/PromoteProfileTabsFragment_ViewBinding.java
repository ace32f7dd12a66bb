/*
 * Connects the tab fragment's pager, tab strip and back button to views in the inflated layout,
 * and clears them in unbind. The constructor fails if a required view id is missing.
 */
package com.melnevia.screens.promotion.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.PoppinsFontTabLayout;

public class PromoteProfileTabsFragment_ViewBinding implements Unbinder {
    private PromoteProfileTabsFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View backButtonView;

    @UiThread
    public PromoteProfileTabsFragment_ViewBinding(PromoteProfileTabsFragment target, View source) {
        this.target = target;

        target.mPromoteViewPager = Utils.findRequiredViewAsType(source, R.id.promote_profile_viewpager, "field 'mPromoteViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.promote_profile_viewpager_tab_layout, "field 'mTabLayout'", PoppinsFontTabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.promote_back_btn, "method 'onBackClicked'");
        backButtonView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoteProfileTabsFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPromoteViewPager = null;
        target.mTabLayout = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
