/*
 * Connects a SipBubbleDialogFragment to its layout. The constructor looks up the three required
 * views into the fragment's fields and sends clicks on the refill view to onRefillClick. unbind
 * clears those fields and the listener.
 */
package com.melnevia.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SipBubbleDialogFragment_ViewBinding implements Unbinder {
  private SipBubbleDialogFragment target;

  /**
   * Kept here so unbind can remove the click listener after the target reference is gone.
   */
  private View refillView;

  @UiThread
  public SipBubbleDialogFragment_ViewBinding(SipBubbleDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mBubbleBalanceTextView = Utils.findRequiredViewAsType(source, R.id.bubble_balance, "field 'mBubbleBalanceTextView'", TextView.class);
    target.mBubbleBalanceSipsTextView = Utils.findRequiredViewAsType(source, R.id.bubble_balance_sips, "field 'mBubbleBalanceSipsTextView'", TextView.class);
    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.bubble_background, "field 'mBackgroundImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bubble_balance_refill, "method 'onRefillClick'");
    refillView = view;
    // The debouncing listener drops a repeated click that arrives before the next frame, so a fast
    // double tap calls onRefillClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefillClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SipBubbleDialogFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBubbleBalanceTextView = null;
    target.mBubbleBalanceSipsTextView = null;
    target.mBackgroundImageView = null;

    refillView.setOnClickListener(null);
    refillView = null;
  }
}
