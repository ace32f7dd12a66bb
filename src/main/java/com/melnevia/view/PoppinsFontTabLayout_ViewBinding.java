/*
 * Copies the tab layout's two text colours from resources into its fields. All three constructors
 * end in the Context one, which resolves both colour resources with ContextCompat.getColor against
 * that context.
 */
package com.melnevia.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.melnevia.R;

public class PoppinsFontTabLayout_ViewBinding implements Unbinder {
  @UiThread
  public PoppinsFontTabLayout_ViewBinding(PoppinsFontTabLayout target) {
    this(target, target.getContext());
  }

  /**
   * @deprecated Use {@link #PoppinsFontTabLayout_ViewBinding(PoppinsFontTabLayout, Context)} for direct
   * creation.
   */
  @Deprecated
  @UiThread
  public PoppinsFontTabLayout_ViewBinding(PoppinsFontTabLayout target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public PoppinsFontTabLayout_ViewBinding(PoppinsFontTabLayout target, Context context) {
    target.mWhiteColor = ContextCompat.getColor(context, R.color.white_four);
    target.mWhiteTransparentColor = ContextCompat.getColor(context, R.color.white_half_transparent);
  }

  /**
   * No view references are held, so unbinding has nothing to clear and can be called any number of
   * times.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
