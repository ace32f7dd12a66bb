/*
 * Applies ButterKnife's bindings to InCompletedProfileDialogFragment. It fills the title,
 * description and action button fields from the inflated layout and sends clicks on the action and
 * no-thanks buttons to the fragment's handlers.
 */
package com.melnevia.dialog.incompleteprofile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class InCompletedProfileDialogFragment_ViewBinding implements Unbinder {
  private InCompletedProfileDialogFragment target;

  /**
   * Held so unbind can remove the click listeners installed here.
   */
  private View actionButtonView;
  private View noThanksButtonView;

  @UiThread
  public InCompletedProfileDialogFragment_ViewBinding(final InCompletedProfileDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.incomplete_profile_dialog_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.incomplete_profile_dialog_description, "field 'mDescription'", TextView.class);
    actionButtonView = view = Utils.findRequiredView(source, R.id.incomplete_profile_action_btn, "field 'mActionBtn' and method 'onActionClicked'");
    target.mActionBtn = Utils.castView(view, R.id.incomplete_profile_action_btn, "field 'mActionBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClicked();
      }
    });
    // The no-thanks button gets only a listener, not a field.
    noThanksButtonView = view = Utils.findRequiredView(source, R.id.incomplete_profile_no_thanks_btn, "method 'onNoThanksClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoThanksClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InCompletedProfileDialogFragment target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mActionBtn = null;

    // Clearing the listeners stops the buttons from holding on to the fragment after unbind.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    noThanksButtonView.setOnClickListener(null);
    noThanksButtonView = null;
  }
}
