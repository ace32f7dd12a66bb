/*
 * Connects UnStarDialogFragment to its inflated layout. The constructor looks up the three
 * annotated views and wires the three click targets to the fragment's handler methods, and unbind
 * reverses that. Each lookup is required, so a layout lacking one of the ids fails at bind time
 * instead of leaving a null field.
 */
package com.melnevia.screens.starred.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class UnStarDialogFragment_ViewBinding implements Unbinder {
  private UnStarDialogFragment target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View unstarButtonView;

  private View nevermindButtonView;

  private View dontShowAgainLabelView;

  @UiThread
  public UnStarDialogFragment_ViewBinding(final UnStarDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mDontShowAgainCheckbox = Utils.findRequiredViewAsType(source, R.id.dont_show_again_checkbox, "field 'mDontShowAgainCheckbox'", AppCompatCheckBox.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.unstar_dialog_title, "field 'mTitle'", TextView.class);
    target.mSecondaryText = Utils.findRequiredViewAsType(source, R.id.unstar_dialog_secondary_label, "field 'mSecondaryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unstar_dialog_unstar_btn, "method 'onUnstarClicked'");
    unstarButtonView = view;
    // Debounced listener: a rapid second tap is dropped rather than calling onUnstarClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnstarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unstar_dialog_nevermind_btn, "method 'onNevermindClicked'");
    nevermindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNevermindClicked();
      }
    });
    // The label, not the checkbox, gets this click handler; the handler then toggles the box.
    view = Utils.findRequiredView(source, R.id.dont_show_again_label, "method 'onDontShowAgainClicked'");
    dontShowAgainLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDontShowAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnStarDialogFragment target = this.target;
    // Unbinding twice is an error, detected because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDontShowAgainCheckbox = null;
    target.mTitle = null;
    target.mSecondaryText = null;

    // Removing the listeners releases the anonymous classes, which capture the fragment through
    // the final target parameter.
    unstarButtonView.setOnClickListener(null);
    unstarButtonView = null;
    nevermindButtonView.setOnClickListener(null);
    nevermindButtonView = null;
    dontShowAgainLabelView.setOnClickListener(null);
    dontShowAgainLabelView = null;
  }
}
