/*
 * Fills the progress view's size field from resources when it is bound. Each constructor chains to
 * the Context one, which reads the size dimension in pixels into target.mSize.
 */
package com.melnevia.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melnevia.R;

public class MelneviaProgress_ViewBinding implements Unbinder {
  @UiThread
  public MelneviaProgress_ViewBinding(MelneviaProgress target) {
    this(target, target.getContext());
  }

  /**
   * @deprecated Use {@link #MelneviaProgress_ViewBinding(MelneviaProgress, Context)} for direct
   * creation.
   */
  @Deprecated
  @UiThread
  public MelneviaProgress_ViewBinding(MelneviaProgress target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public MelneviaProgress_ViewBinding(MelneviaProgress target, Context context) {
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole device pixels, so mSize needs no
    // further scaling.
    target.mSize = res.getDimensionPixelSize(R.dimen.progress_size);
  }

  /**
   * There is nothing to release, because only an int was copied into the target.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
