/*
 * Connects PromoteMyCampaignInfoDialog to its layout. The constructor finds the three text views
 * and wires the OK button to onOkButtonClick; unbind nulls those fields and removes the listener.
 */
package com.melnevia.screens.promotion.tabs.budget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PromoteMyCampaignInfoDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private PromoteMyCampaignInfoDialog target;

  /**
   * Kept only so unbind can remove the OK button's listener.
   */
  private View okButtonView;

  @UiThread
  public PromoteMyCampaignInfoDialog_ViewBinding(final PromoteMyCampaignInfoDialog target,
      View source) {
    this.target = target;

    View view;
    target.firstItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_item1, "field 'firstItemTextView'", TextView.class);
    target.secondItemTextView = Utils.findRequiredViewAsType(source, R.id.text_view_item2, "field 'secondItemTextView'", TextView.class);
    target.budgetMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_budget_message, "field 'budgetMessageTextView'", TextView.class);
    // The OK button has no field in the dialog; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkButtonClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteMyCampaignInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstItemTextView = null;
    target.secondItemTextView = null;
    target.budgetMessageTextView = null;

    // Removing the listener drops the button's reference back to the dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
