/*
 * Wires the report fragment's fields and its two click handlers to views in the inflated layout,
 * and undoes all of it in unbind. Each lookup throws with a message naming the field or method
 * when its view is missing, and both clicks go through a debouncing listener that drops rapid
 * repeated taps.
 */
package com.melnevia.screens.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class ReportAbuseFragment_ViewBinding implements Unbinder {
  private ReportAbuseFragment target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View reportButtonView;

  private View closeView;

  @UiThread
  public ReportAbuseFragment_ViewBinding(final ReportAbuseFragment target, View source) {
    this.target = target;

    View view;
    target.mReportAbuseFrame = Utils.findRequiredViewAsType(source, R.id.report_abuse_frame, "field 'mReportAbuseFrame'", LinearLayout.class);
    // One view serves both the button field and the report click handler.
    view = Utils.findRequiredView(source, R.id.chat_report_abuse, "field 'mReportButton' and method 'onReportAbuseClicked'");
    target.mReportButton = Utils.castView(view, R.id.chat_report_abuse, "field 'mReportButton'", TextView.class);
    reportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportAbuseClicked();
      }
    });
    target.mReportReasonGroup = Utils.findRequiredViewAsType(source, R.id.report_reason_group, "field 'mReportReasonGroup'", RadioGroup.class);
    target.mReportOtherInput = Utils.findRequiredViewAsType(source, R.id.report_other_input, "field 'mReportOtherInput'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.report_abuse_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAbuseFragment target = this.target;
    // A second unbind call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportAbuseFrame = null;
    target.mReportButton = null;
    target.mReportReasonGroup = null;
    target.mReportOtherInput = null;
    target.mProgressBar = null;

    // The anonymous listeners hold the fragment, so removing them drops the views' references back
    // to it.
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
