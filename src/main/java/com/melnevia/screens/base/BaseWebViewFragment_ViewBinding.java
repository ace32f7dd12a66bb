/*
 * Binds a BaseWebViewFragment's progress bar after the parent binding has set the offline label,
 * and clears both on unbind; binding fails if the layout lacks progress_bar.
 */
package com.melnevia.screens.base;

import android.view.View;

import androidx.annotation.UiThread;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;
import butterknife.internal.Utils;

public class BaseWebViewFragment_ViewBinding extends OfflineLabelFragment_ViewBinding {
  private BaseWebViewFragment target;

  @UiThread public BaseWebViewFragment_ViewBinding(BaseWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
  }

  @Override public void unbind() {
    BaseWebViewFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;

    super.unbind();
  }
}
