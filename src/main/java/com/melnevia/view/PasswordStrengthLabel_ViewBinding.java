/*
 * A ButterKnife binding that fills the title, value and indicator fields of a password strength
 * label from a source view, and nulls them again on unbind.
 */
package com.melnevia.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PasswordStrengthLabel_ViewBinding implements Unbinder {
  private PasswordStrengthLabel target;

  @UiThread
  public PasswordStrengthLabel_ViewBinding(PasswordStrengthLabel target) {
    // The label is its own lookup root.
    this(target, target);
  }

  @UiThread
  public PasswordStrengthLabel_ViewBinding(PasswordStrengthLabel target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view has a different type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.password_strength_title, "field 'mTitleTextView'", TextView.class);
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.password_strength_value, "field 'mValueTextView'", TextView.class);
    // The indicator is bound as a plain View, since only its background is used.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.password_strength_indicator, "field 'mIndicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordStrengthLabel target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mValueTextView = null;
    target.mIndicatorView = null;
  }
}
