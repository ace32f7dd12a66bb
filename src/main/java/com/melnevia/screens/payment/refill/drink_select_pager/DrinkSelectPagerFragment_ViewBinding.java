/*
 * Binds the toolbar, pager, tab layout and scroll view into a DrinkSelectPagerFragment. It also
 * routes the close and next buttons to the fragment's click handlers. unbind clears the fields and
 * detaches both click listeners.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;

public class DrinkSelectPagerFragment_ViewBinding implements Unbinder {
  private DrinkSelectPagerFragment target;

  /**
   * Button references are kept only so that unbind can remove their click listeners.
   */
  private View closeButton;
  private View nextButton;

  @UiThread
  public DrinkSelectPagerFragment_ViewBinding(DrinkSelectPagerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks that id, so a missing view fails at bind
    // time instead of as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseButtonClick'");
    closeButton = view;
    // DebouncingOnClickListener merges rapid repeated taps into one call, so a double tap on next
    // does not call onDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextButtonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkSelectPagerFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.nestedScrollView = null;

    // Clearing the listeners drops the anonymous classes, which hold a reference to the fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
