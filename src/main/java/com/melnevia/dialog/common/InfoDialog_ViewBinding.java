/*
 * Connects an InfoDialog to its layout. The constructor fills the title, message and two button
 * fields and gives each button a debounced click listener that calls onActionClicked or
 * onSecondActionClicked. The button views are kept so unbind can remove their listeners. unbind
 * nulls the dialog's fields and may run only once.
 */
package com.melnevia.dialog.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  private View actionButtonView;

  private View secondActionButtonView;

  @UiThread
  public InfoDialog_ViewBinding(final InfoDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_info_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.dialog_info_message, "field 'mMessage'", TextView.class);
    // The lookup runs on whichever layout onCreateDialog inflated, so the horizontal and default
    // layouts must both contain all four ids or this throws.
    view = Utils.findRequiredView(source, R.id.dialog_info_action_button, "field 'mActionButton' and method 'onActionClicked'");
    target.mActionButton = Utils.castView(view, R.id.dialog_info_action_button, "field 'mActionButton'", TextView.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onActionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_info_second_action_button, "field 'mSecondActionButton' and method 'onSecondActionClicked'");
    target.mSecondActionButton = Utils.castView(view, R.id.dialog_info_second_action_button, "field 'mSecondActionButton'", TextView.class);
    secondActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onSecondActionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mActionButton = null;
    target.mSecondActionButton = null;

    // The anonymous listeners capture target, so removing them stops the buttons from still
    // referring to the dialog.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    secondActionButtonView.setOnClickListener(null);
    secondActionButtonView = null;
  }
}
