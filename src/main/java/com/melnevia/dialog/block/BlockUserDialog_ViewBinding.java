/*
 * Connects a BlockUserDialog to its layout. The constructor fills the dialog's four view fields,
 * wires clicks on the block button, nevermind and report label to their handlers, and wires check
 * changes on the checkbox to onReportCheckedChanged. Each view that gets a listener is kept in a
 * field so unbind can detach it. unbind nulls the dialog's fields and listeners and may run only
 * once.
 */
package com.melnevia.dialog.block;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class BlockUserDialog_ViewBinding implements Unbinder {
  private BlockUserDialog target;

  private View blockButtonView;

  private View reportCheckboxView;

  private View nevermindView;

  private View reportLabelView;

  @UiThread
  public BlockUserDialog_ViewBinding(final BlockUserDialog target, View source) {
    this.target = target;

    View view;
    target.mBlockUserName = Utils.findRequiredViewAsType(source, R.id.block_user_name, "field 'mBlockUserName'", TextView.class);
    target.mBlockUserMessage = Utils.findRequiredViewAsType(source, R.id.block_user_message, "field 'mBlockUserMessage'", TextView.class);
    // The block button is looked up once and serves both as the mBlockActionTextView field and as
    // the click source; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.block_button, "field 'mBlockActionTextView' and method 'onBlockClicked'");
    target.mBlockActionTextView = Utils.castView(view, R.id.block_button, "field 'mBlockActionTextView'", TextView.class);
    blockButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onBlockClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_report_checkbox, "field 'mReportCheckBox' and method 'onReportCheckedChanged'");
    target.mReportCheckBox = Utils.castView(view, R.id.block_report_checkbox, "field 'mReportCheckBox'", AppCompatCheckBox.class);
    reportCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onReportCheckedChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nevermind, "method 'onNevermindClicked'");
    nevermindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onNevermindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_report_label, "method 'onReportLabelClicked'");
    reportLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onReportLabelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockUserDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlockUserName = null;
    target.mBlockUserMessage = null;
    target.mBlockActionTextView = null;
    target.mReportCheckBox = null;

    blockButtonView.setOnClickListener(null);
    blockButtonView = null;
    ((CompoundButton) reportCheckboxView).setOnCheckedChangeListener(null);
    reportCheckboxView = null;
    nevermindView.setOnClickListener(null);
    nevermindView = null;
    reportLabelView.setOnClickListener(null);
    reportLabelView = null;
  }
}
