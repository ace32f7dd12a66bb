package com.melnevia.screens.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melnevia.R;

public class OfflineLabelFragment_ViewBinding implements Unbinder {
  private OfflineLabelFragment target;

  @UiThread public OfflineLabelFragment_ViewBinding(OfflineLabelFragment target, View source) {
    this.target = target;

    target.mOfflineLabel = butterknife.c.g_2.f(source, R.id.offline_label, "field 'mOfflineLabel'", TextView.class);
  }

  /**
   * Subclass bindings must call this after clearing their own fields.
   */
  @Override @CallSuper public void a() {
    OfflineLabelFragment target = this.target;
    // Nulling target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfflineLabel = null;
  }
}
