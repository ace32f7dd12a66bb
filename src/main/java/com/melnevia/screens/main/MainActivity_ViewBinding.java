/*
 * Binds MainActivity's bottom navigation, divider and three colour fields. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor finds
 * the views by id and resolves the colours from the source view's context. unbind clears the two
 * view fields and works once.
 */
package com.melnevia.screens.main;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.melnevia.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigation = null;
    target.mPanelDivider = null;
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is missing, naming the field in the message.
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigation'", AHBottomNavigation.class);
    target.mPanelDivider = Utils.findRequiredView(source, R.id.divider, "field 'mPanelDivider'");
    Context context = source.getContext();
    target.mSelectedTabColor = ContextCompat.getColor(context, R.color.material_teal);
    target.mBadgeColor = ContextCompat.getColor(context, R.color.medium_pink);
    // The colour fields keep their values after unbind; only the view fields are cleared.
    target.mTabIconColor = ContextCompat.getColor(context, R.color.silver);
  }
}
