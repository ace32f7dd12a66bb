/*
 * Binds NeedRefillFragment's description TextView from the layout, failing if the id is missing or
 * is not a TextView. unbind clears that field, and a second unbind throws because target is set to
 * null on the first call.
 */
package com.melnevia.screens.payment.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class NeedRefillFragment_ViewBinding implements Unbinder {
  private NeedRefillFragment target;

  @UiThread
  public NeedRefillFragment_ViewBinding(final NeedRefillFragment target, final View source) {
    this.target = target;


    target.mRefillDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.need_refill_description, "field 'mRefillDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final NeedRefillFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefillDescriptionTextView = null;
  }
}
