/*
 * Binds the forgot-password fragment's views and click handlers from its inflated layout, and
 * undoes that binding. The constructor looks up each required view by id, stores the two clickable
 * ones in c and d, and attaches debounced listeners. unbind clears the fragment's fields and the
 * listeners, and may run only once.
 */
package com.melnevia.screens.authorization.login.forgot_password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class LoginForgotPasswordFragment_ViewBinding implements Unbinder {
  private LoginForgotPasswordFragment b;

  private View c;

  private View d;

  @UiThread
  public LoginForgotPasswordFragment_ViewBinding(final LoginForgotPasswordFragment target,
      View source) {
    b = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    target.mUserEmailTextView = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmailTextView'", TextView.class);
    View view;
    // One lookup serves both the button field and its click handler, so the resend view is found
    // only once.
    view = Utils.findRequiredView(source, R.id.resend_email, "field 'mResendEmailButton' and method 'onResendEmail'");
    target.mResendEmailButton = view;
    c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_here, "method 'onLoginHere'");
    d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginHere();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgotPasswordFragment target = b;
    // A second unbind call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.mProgress = null;
    target.mUserEmailTextView = null;
    target.mResendEmailButton = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    c.setOnClickListener(null);
    c = null;
    d.setOnClickListener(null);
    d = null;
  }
}
