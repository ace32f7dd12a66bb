/*
 * Connects a BlockReportUserDialog to its inflated layout. The constructor looks up three views
 * and stores them in the dialog's fields, then routes clicks on the nevermind and report views to
 * the dialog's handlers. The two clickable views are kept here so unbind can detach their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.melnevia.dialog.block;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class BlockReportUserDialog_ViewBinding implements Unbinder {
  private BlockReportUserDialog target;

  private View nevermindView;

  private View reportAbuseView;

  @UiThread
  public BlockReportUserDialog_ViewBinding(final BlockReportUserDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or has another type; the quoted
    // text names the member in that error message.
    target.mBlockUserName = Utils.findRequiredViewAsType(source, R.id.block_report_user_name, "field 'mBlockUserName'", TextView.class);
    target.mReportOtherInput = Utils.findRequiredViewAsType(source, R.id.report_other_input, "field 'mReportOtherInput'", EditText.class);
    target.mReportReasonGroup = Utils.findRequiredViewAsType(source, R.id.report_reason_group, "field 'mReportReasonGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.nevermind, "method 'onNevermindClicked'");
    nevermindView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onNevermindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_report_abuse, "method 'onReportAbuseClicked'");
    reportAbuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onReportAbuseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockReportUserDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlockUserName = null;
    target.mReportOtherInput = null;
    target.mReportReasonGroup = null;

    nevermindView.setOnClickListener(null);
    nevermindView = null;
    reportAbuseView.setOnClickListener(null);
    reportAbuseView = null;
  }
}
