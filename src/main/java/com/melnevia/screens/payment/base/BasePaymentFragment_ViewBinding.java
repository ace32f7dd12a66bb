/*
 * Connects BasePaymentFragment's annotated fields and click methods to views in the inflated
 * layout, and undoes that in unbind. The constructor finds the continue button, the progress bar
 * and the close view under the source view. It stores the two fields on the fragment and routes
 * continue and close clicks to onContinueClicked and onCloseSendingGiftClicked. The clickable
 * views are kept here so unbind can detach their listeners.
 */
package com.melnevia.screens.payment.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class BasePaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BasePaymentFragment target;

  private View view2131362685;

  private View view2131362684;

  @UiThread
  public BasePaymentFragment_ViewBinding(final BasePaymentFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the view; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.payment_continue, "field 'mContinueButton' and method 'onContinueClicked'");
    target.mContinueButton = Utils.castView(view, R.id.payment_continue, "field 'mContinueButton'", TextView.class);
    view2131362685 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onContinueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.payment_progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.payment_close, "method 'onCloseSendingGiftClicked'");
    view2131362684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSendingGiftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePaymentFragment target = this.target;
    // Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, setContinueEnabled on the fragment returns early from then on.
    target.mContinueButton = null;
    target.mProgressBar = null;

    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362684.setOnClickListener(null);
    view2131362684 = null;
  }
}
