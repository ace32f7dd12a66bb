/*
 * Binds MissedCallsDialog's recycler view and subtitle into its fields and routes the close button
 * to onCloseClicked, and unbind undoes both. Lookups fail if a view with the given id is missing
 * or of the wrong type. The button is kept in a field so unbind can remove its listener, and
 * unbind throws if called twice.
 */
package com.melnevia.dialog.missed_calls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MissedCallsDialog_ViewBinding implements Unbinder {
  private MissedCallsDialog target;

  private View closeButton;

  @UiThread
  public MissedCallsDialog_ViewBinding(MissedCallsDialog target, View source) {
    this.target = target;

    target.mMissedCallsRecyclerView = Utils.findRequiredViewAsType(source, R.id.missed_calls_recycler_view, "field 'mMissedCallsRecyclerView'", RecyclerView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.missed_calls_subtitle, "field 'mSubtitleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.missed_calls_dialog_close_btn, "method 'onCloseClicked'");
    closeButton = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MissedCallsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMissedCallsRecyclerView = null;
    target.mSubtitleTextView = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
