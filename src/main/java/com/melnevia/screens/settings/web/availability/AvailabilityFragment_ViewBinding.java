/*
 * Extends the base web view fragment binding so that it also binds the availability WebView field.
 * On unbind it clears that field and then lets the base binding release its own views. Unbinding
 * twice throws IllegalStateException.
 */
package com.melnevia.screens.settings.web.availability;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.base.BaseWebViewFragment_ViewBinding;

public class AvailabilityFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
  private AvailabilityFragment target;

  @UiThread
  public AvailabilityFragment_ViewBinding(AvailabilityFragment target, View source) {
    super(target, source);
    this.target = target;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.availability_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AvailabilityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWebView = null;
    // This subclass's field is cleared before the superclass releases its bindings.
    super.unbind();
  }
}
