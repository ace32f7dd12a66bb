/*
 * Binds SendGiftConfirmationFragment's two image views and two text views by id. Each lookup is
 * required and type-checked, so a missing or mismatched view fails at bind time. unbind sets all
 * four fields to null and throws if called again.
 */
package com.melnevia.screens.payment.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SendGiftConfirmationFragment_ViewBinding implements Unbinder {
  private SendGiftConfirmationFragment target;

  @UiThread
  public SendGiftConfirmationFragment_ViewBinding(final SendGiftConfirmationFragment target,
      final View source) {
    this.target = target;


    // findRequiredViewAsType combines the lookup and the cast, and uses the description string in
    // its error message.
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'mGiftImageView'", ImageView.class);
    target.mGiftUserImageView = Utils.findRequiredViewAsType(source, R.id.gift_user_pic, "field 'mGiftUserImageView'", ImageView.class);
    target.mGiftTitleTextView = Utils.findRequiredViewAsType(source, R.id.send_gift_title, "field 'mGiftTitleTextView'", TextView.class);
    target.mGiftTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.gift_total_price, "field 'mGiftTotalPriceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final SendGiftConfirmationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.mGiftImageView = null;
    target.mGiftUserImageView = null;
    target.mGiftTitleTextView = null;
    target.mGiftTotalPriceTextView = null;
  }
}
