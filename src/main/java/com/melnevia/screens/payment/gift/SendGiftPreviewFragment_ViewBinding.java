/*
 * Binds SendGiftPreviewFragment's title TextView from the layout, failing when the id is missing
 * or is not a TextView. unbind clears the field and throws if the bindings were already cleared.
 */
package com.melnevia.screens.payment.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SendGiftPreviewFragment_ViewBinding implements Unbinder {
  private SendGiftPreviewFragment target;

  @UiThread
  public SendGiftPreviewFragment_ViewBinding(final SendGiftPreviewFragment target,
      final View source) {
    this.target = target;


    target.mSendGiftTitleTextView = Utils.findRequiredViewAsType(source, R.id.send_gift_title, "field 'mSendGiftTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final SendGiftPreviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null before clearing the field makes a second unbind call fail instead of
    // repeating the work.
    this.target = null;

    target.mSendGiftTitleTextView = null;
  }
}
