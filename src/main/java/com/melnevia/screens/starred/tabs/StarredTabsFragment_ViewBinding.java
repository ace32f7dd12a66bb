/*
 * Binds the fragment's tab layout and view pager fields to views looked up in the given root, and
 * clears them again on unbind. A missing or mistyped view makes the lookup throw at bind time
 * rather than leave a null field.
 */
package com.melnevia.screens.starred.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.PoppinsFontTabLayout;

public class StarredTabsFragment_ViewBinding implements Unbinder {
  private StarredTabsFragment target;

  @UiThread
  public StarredTabsFragment_ViewBinding(StarredTabsFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.starred_tab_layout, "field 'mTabLayout'", PoppinsFontTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.starred_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarredTabsFragment target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
