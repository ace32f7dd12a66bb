/*
 * Binds the fragment's tab layout field and the back button's click handler to views found in the
 * source view, and releases them on unbind. Both views are required lookups. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.melnevia.screens.settings.web;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.PoppinsFontTabLayout;

public class SettingsTabFragment_ViewBinding implements Unbinder {
  private SettingsTabFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backButton;

  @UiThread
  public SettingsTabFragment_ViewBinding(final SettingsTabFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.settings_tab_layout, "field 'mTabLayout'", PoppinsFontTabLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");
    backButton = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onBackClicked.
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
    SettingsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
