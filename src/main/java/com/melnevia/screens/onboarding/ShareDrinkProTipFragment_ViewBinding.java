/*
 * Binds the five views of ShareDrinkProTipFragment by id and sends taps on the final action button
 * to onLastActionClicked; unbind nulls the fields and detaches that listener.
 */
package com.melnevia.screens.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ShareDrinkProTipFragment_ViewBinding implements Unbinder {
  private ShareDrinkProTipFragment target;

  private View lastTipView;

  @UiThread
  public ShareDrinkProTipFragment_ViewBinding(final ShareDrinkProTipFragment target, View source) {
    this.target = target;

    View view;
    target.mWomanImage = Utils.findRequiredViewAsType(source, R.id.on_boarding_woman_image, "field 'mWomanImage'", ImageView.class);
    target.mManImage = Utils.findRequiredViewAsType(source, R.id.on_boarding_man_image, "field 'mManImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.on_boarding_title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click source, so it is looked up untyped, then cast, and
    // kept in lastTipView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.on_boarding_last_tip_btn, "field 'mFinalActionButton' and method 'onLastActionClicked'");
    target.mFinalActionButton = Utils.castView(view, R.id.on_boarding_last_tip_btn, "field 'mFinalActionButton'", TextView.class);
    lastTipView = view;
    // Debounced, so a fast double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastActionClicked();
      }
    });
    // Each required lookup throws if the layout lacks the id, so every one of the five views must
    // exist.
    target.mText = Utils.findRequiredViewAsType(source, R.id.on_boarding_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDrinkProTipFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWomanImage = null;
    target.mManImage = null;
    target.mTitle = null;
    target.mFinalActionButton = null;
    target.mText = null;

    // Detaching the listener drops the button's reference to the fragment.
    lastTipView.setOnClickListener(null);
    lastTipView = null;
  }
}
