/*
 * Wires the two intro buttons to their fragment methods in ButterKnife's binding format, each
 * through a DebouncingOnClickListener so taps in quick succession are suppressed. The fragment has
 * no bound fields, so unbinding only detaches the listeners and drops the two button references; a
 * second unbind throws.
 */
package com.melnevia.screens.onboarding.first_message.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SendFirstMessageFragment_ViewBinding implements Unbinder {
  private SendFirstMessageFragment target;

  /**
   * Both buttons are kept so unbind can detach their listeners.
   */
  private View letsGoView;

  private View notNowView;

  @UiThread
  public SendFirstMessageFragment_ViewBinding(final SendFirstMessageFragment target, View source) {
    this.target = target;

    letsGoView = Utils.findRequiredView(source, R.id.first_message_lets_go_btn, "method 'onLetsGoClicked'");
    letsGoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLetsGoClicked();
      }
    });
    notNowView = Utils.findRequiredView(source, R.id.first_message_not_now_btn, "method 'onNotNowClicked'");
    notNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFirstMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    letsGoView.setOnClickListener(null);
    letsGoView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
  }
}
