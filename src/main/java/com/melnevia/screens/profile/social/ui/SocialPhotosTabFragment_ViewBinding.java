/*
 * Binds SocialPhotosTabFragment's tab layout by id and wires the close button to onBackClicked
 * through a debouncing listener. unbind nulls the tab layout field, removes the close button's
 * listener, and throws if called a second time.
 */
package com.melnevia.screens.profile.social.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.PoppinsFontTabLayout;

public class SocialPhotosTabFragment_ViewBinding implements Unbinder {
  private SocialPhotosTabFragment mTarget;

  private View mCloseButton;

  @UiThread
  public SocialPhotosTabFragment_ViewBinding(final SocialPhotosTabFragment target, View source) {
    this.mTarget = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.socials_tab_layout, "field 'mTabLayout'", PoppinsFontTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onBackClicked'");
    mCloseButton = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap pops the back stack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPhotosTabFragment target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTabLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which mTarget
    // no longer holds.
    mCloseButton.setOnClickListener(null);
    mCloseButton = null;
  }
}
