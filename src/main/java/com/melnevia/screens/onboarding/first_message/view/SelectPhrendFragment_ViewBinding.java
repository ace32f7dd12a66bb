/*
 * Binds SelectPhrendFragment's progress bar and card container and wires the close button to
 * onClose, in ButterKnife's binding format. The click goes through DebouncingOnClickListener,
 * which suppresses taps arriving in quick succession. Unbinding is allowed once: it clears the
 * fields and detaches the listener so the button no longer refers to the fragment.
 */
package com.melnevia.screens.onboarding.first_message.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class SelectPhrendFragment_ViewBinding implements Unbinder {
  private SelectPhrendFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View closeView;

  @UiThread
  public SelectPhrendFragment_ViewBinding(final SelectPhrendFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mSelectContainer = Utils.findRequiredViewAsType(source, R.id.first_message_select_container, "field 'mSelectContainer'", LinearLayout.class);
    closeView = Utils.findRequiredView(source, R.id.first_message_select_close, "method 'onClose'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSelectContainer = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
