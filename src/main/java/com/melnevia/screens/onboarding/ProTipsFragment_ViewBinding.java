/*
 * Binds ProTipsFragment's pager, tab layout and both arrow buttons by id. Taps on either arrow go
 * to onPrevNextTipClicked with the tapped view, so the fragment can tell the two buttons apart by
 * id. unbind clears all four fields and removes both listeners.
 */
package com.melnevia.screens.onboarding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;

public class ProTipsFragment_ViewBinding implements Unbinder {
  private ProTipsFragment target;

  private View prevTipView;

  private View nextTipView;

  @UiThread
  public ProTipsFragment_ViewBinding(final ProTipsFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.on_boarding_tips_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.on_boarding_tips_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.on_boarding_previous_tip_btn, "field 'mPrevTipButton' and method 'onPrevNextTipClicked'");
    target.mPrevTipButton = Utils.castView(view, R.id.on_boarding_previous_tip_btn, "field 'mPrevTipButton'", ImageButton.class);
    prevTipView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, so a quick double tap does not move the pager two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onPrevNextTipClicked switches on its id to pick the direction.
        target.onPrevNextTipClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_boarding_next_tip_btn, "field 'mNextTipButton' and method 'onPrevNextTipClicked'");
    target.mNextTipButton = Utils.castView(view, R.id.on_boarding_next_tip_btn, "field 'mNextTipButton'", ImageButton.class);
    nextTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevNextTipClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTipsFragment target = this.target;
    // A repeated unbind throws instead of working on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mPrevTipButton = null;
    target.mNextTipButton = null;

    // Removing the listeners means the views no longer reference the fragment once the bindings
    // are cleared.
    prevTipView.setOnClickListener(null);
    prevTipView = null;
    nextTipView.setOnClickListener(null);
    nextTipView = null;
  }
}
