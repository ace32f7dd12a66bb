/*
 * Binds WelcomeFragment's image and two text views and connects its two buttons to
 * checkoutProTipsClicked and startBrowsingPhrends. The buttons have no fields, so only their views
 * are kept here, for unbind to detach.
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

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View checkoutTipsView;

  private View startBrowsingView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.on_boarding_image, "field 'mUserImage'", ImageView.class);
    target.mWelcomeUserText = Utils.findRequiredViewAsType(source, R.id.on_boarding_title, "field 'mWelcomeUserText'", TextView.class);
    target.mWelcomeText = Utils.findRequiredViewAsType(source, R.id.on_boarding_text, "field 'mWelcomeText'", TextView.class);
    // The description names only the method, since no field holds this button; if the id is
    // missing, the error message uses it.
    view = Utils.findRequiredView(source, R.id.on_boarding_checkout_tips_btn, "method 'checkoutProTipsClicked'");
    checkoutTipsView = view;
    // Debounced, so two quick taps do not post the tips event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkoutProTipsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.on_boarding_start_phrends, "method 'startBrowsingPhrends'");
    startBrowsingView = view;
    // Also debounced, so a burst of taps starts MainActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBrowsingPhrends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // Throws when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mWelcomeUserText = null;
    target.mWelcomeText = null;

    // Removing the listeners drops the views' references to the fragment.
    checkoutTipsView.setOnClickListener(null);
    checkoutTipsView = null;
    startBrowsingView.setOnClickListener(null);
    startBrowsingView = null;
  }
}
