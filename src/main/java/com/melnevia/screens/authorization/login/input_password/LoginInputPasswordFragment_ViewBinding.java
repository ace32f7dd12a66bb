/*
 * Binds the password fragment's progress view, password field, input layout and check button from
 * its layout, and wires the check and forgot-password clicks; unbind reverses all of it. The
 * constructor keeps the two clicked views in c and d so that unbind can detach their listeners. b
 * holds the fragment until unbind clears it.
 */
package com.melnevia.screens.authorization.login.input_password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class LoginInputPasswordFragment_ViewBinding implements Unbinder {
  private LoginInputPasswordFragment b;

  private View c;

  private View d;

  @UiThread
  public LoginInputPasswordFragment_ViewBinding(final LoginInputPasswordFragment target,
      View source) {
    b = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'mPasswordInputLayout'", TextInputLayout.class);
    View view;
    // The check button serves as both a field and a click source, so one lookup feeds both, and
    // the description string names both uses.
    view = Utils.findRequiredView(source, R.id.checkPassword, "field 'mCheckPasswordButton' and method 'onCheckEmail'");
    target.mCheckPasswordButton = view;
    c = view;
    // A debounced listener, so rapid repeated taps don't each start a login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPassword'");
    d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputPasswordFragment target = b;
    // Because b is nulled first, a repeat unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    b = null;

    target.mProgress = null;
    target.mPasswordEditText = null;
    target.mPasswordInputLayout = null;
    target.mCheckPasswordButton = null;

    c.setOnClickListener(null);
    c = null;
    d.setOnClickListener(null);
    d = null;
  }
}
