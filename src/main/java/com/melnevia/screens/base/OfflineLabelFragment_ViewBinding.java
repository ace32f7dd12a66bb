/*
 * Looks up the offline label in the inflated view and assigns it to the fragment's field, then
 * nulls it on unbind. Subclass bindings extend this and call super to clear it.
 */
package com.melnevia.screens.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melnevia.R;
import butterknife.internal.Utils;

public class OfflineLabelFragment_ViewBinding implements Unbinder {
  private OfflineLabelFragment target;

  @UiThread public OfflineLabelFragment_ViewBinding(OfflineLabelFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if offline_label is missing or is not a TextView.
    target.mOfflineLabel = Utils.findRequiredViewAsType(source, R.id.offline_label, "field 'mOfflineLabel'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    OfflineLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mOfflineLabel = null;
  }
}
