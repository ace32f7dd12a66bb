/*
 * Binds the fragment's annotated fields to views from the inflated layout and wires the Next,
 * terms and privacy views to the fragment's click methods. unbind reverses this: it nulls the
 * fields and removes the listeners so the views stop referring to the fragment.
 */
package com.melnevia.screens.authorization.signup.name_password;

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
import com.melnevia.view.PasswordStrengthLabel;
import com.melnevia.view.MelneviaProgress;

public class NamePasswordFragment_ViewBinding implements Unbinder {
  private NamePasswordFragment target;

  private View termsConditionView;

  private View nextView;

  private View legalPrivacyView;

  @UiThread
  public NamePasswordFragment_ViewBinding(final NamePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mPasswordStrengthLabel = Utils.findRequiredViewAsType(source, R.id.password_strength_label, "field 'mPasswordStrengthLabel'", PasswordStrengthLabel.class);
    view = Utils.findRequiredView(source, R.id.terms_of_condition, "field 'mTermsConditionView' and method 'onTermsClicked'");
    target.mTermsConditionView = Utils.castView(view, R.id.terms_of_condition, "field 'mTermsConditionView'", TextView.class);
    termsConditionView = view;
    // DebouncingOnClickListener ignores repeated clicks delivered in quick succession, which
    // limits duplicate submits from Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClicked();
      }
    });
    target.mNameInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'mNameInputLayout'", TextInputLayout.class);
    target.mPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'mPasswordInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNextButton' and method 'onContinueClicked'");
    target.mNextButton = view;
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_privacy, "method 'onLegalPrivacyClicked'");
    legalPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLegalPrivacyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NamePasswordFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mUserNameEditText = null;
    target.mPasswordEditText = null;
    target.mPasswordStrengthLabel = null;
    target.mTermsConditionView = null;
    target.mNameInputLayout = null;
    target.mPasswordInputLayout = null;
    target.mNextButton = null;

    termsConditionView.setOnClickListener(null);
    termsConditionView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    legalPrivacyView.setOnClickListener(null);
    legalPrivacyView = null;
  }
}
