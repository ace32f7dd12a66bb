/*
 * Connects the dialog's two buttons to its click methods and undoes this on unbind. The
 * constructor looks up each required view in the layout, keeps it in a field, and sets a
 * debouncing listener that calls the matching method on the target. unbind works once: it nulls
 * the target, then removes both listeners and view references.
 */
package com.melnevia.screens.authorization.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class UnrecognizedEmailDialogFragment_ViewBinding implements Unbinder {
  private UnrecognizedEmailDialogFragment target;

  private View view2131363113;

  private View view2131363115;

  @UiThread
  public UnrecognizedEmailDialogFragment_ViewBinding(UnrecognizedEmailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.unknown_email_back_btn, "method 'onBackClicked'");
    view2131363113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unknown_email_sign_up_btn, "method 'onSignUpClicked'");
    view2131363115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363113.setOnClickListener(null);
    view2131363113 = null;
    view2131363115.setOnClickListener(null);
    view2131363115 = null;
  }
}
