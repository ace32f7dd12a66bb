/*
 * Binds the three views of ProTipItemFragment by id, checking each view's type, and clears them
 * again on unbind. No click listeners are set.
 */
package com.melnevia.screens.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ProTipItemFragment_ViewBinding implements Unbinder {
  private ProTipItemFragment target;

  @UiThread
  public ProTipItemFragment_ViewBinding(ProTipItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or is not of the given class, and
    // names the field in its message.
    target.mTipImage = Utils.findRequiredViewAsType(source, R.id.on_boarding_image, "field 'mTipImage'", ImageView.class);
    target.mTipTitle = Utils.findRequiredViewAsType(source, R.id.on_boarding_title, "field 'mTipTitle'", TextView.class);
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.on_boarding_text, "field 'mTipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProTipItemFragment target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipImage = null;
    target.mTipTitle = null;
    target.mTipText = null;
  }
}
