/*
 * Connects a created InputEmailFragment to its layout. The constructor looks up each view by id,
 * assigns the fragment's fields and attaches click listeners that call the fragment's handlers.
 * unbind reverses all of it and may run only once per binding.
 */
package com.melnevia.screens.authorization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class InputEmailFragment_ViewBinding implements Unbinder {
  private InputEmailFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View googleLoginView;

  private View checkEmailView;

  private View facebookLoginView;

  private View policyLabelView;

  @UiThread
  public InputEmailFragment_ViewBinding(final InputEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEditText'", EditText.class);
    target.mEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'mEmailInputLayout'", TextInputLayout.class);
    // The check button is both stored on the fragment and given a click listener, hence the
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.checkEmail, "field 'mCheckEmailButton' and method 'onCheckEmail'");
    target.mCheckEmailButton = view;
    checkEmailView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckEmail();
      }
    });
    target.mTermsLabel = Utils.findRequiredViewAsType(source, R.id.input_email_terms_label, "field 'mTermsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.facebookLogin, "method 'onFacebookLogin'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleLogin, "method 'onGoogleLogin'");
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_email_posting_policy_label, "method 'onPolicyLabelClicked'");
    policyLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPolicyLabelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputEmailFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is gone.
    target.mProgress = null;
    target.mEmailEditText = null;
    target.mEmailInputLayout = null;
    target.mCheckEmailButton = null;
    target.mTermsLabel = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment.
    checkEmailView.setOnClickListener(null);
    checkEmailView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    policyLabelView.setOnClickListener(null);
    policyLabelView = null;
  }
}
