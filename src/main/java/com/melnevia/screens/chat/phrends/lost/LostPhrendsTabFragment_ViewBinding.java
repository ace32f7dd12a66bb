/*
 * Wires the tab fragment's toolbar, title, progress bar, tab layout and pager to views in the
 * inflated layout, routes back-button clicks to onBackClicked and loads the green check-mark
 * drawable. The constructor must run before the fragment touches those fields. unbind nulls the
 * view fields and detaches the click listener, and it may be called only once per binding.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PoppinsFontTabLayout;

public class LostPhrendsTabFragment_ViewBinding implements Unbinder {
  private LostPhrendsTabFragment target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View backButtonView;

  @UiThread
  public LostPhrendsTabFragment_ViewBinding(final LostPhrendsTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.lost_phrends_viewpager_tab_layout, "field 'mTabLayout'", PoppinsFontTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lost_phrends_viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_ivbtn, "method 'onBackClicked'");
    backButtonView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    Context context = source.getContext();
    target.mCheckMark = ContextCompat.getDrawable(context, R.drawable.check_mark_green);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPhrendsTabFragment target = this.target;
    // A second unbind fails here instead of touching a target the binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
