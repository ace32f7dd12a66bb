/*
 * Extends the base web view fragment binding so that it also binds the settings WebView field. On
 * unbind it nulls that field and then calls the base unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.melnevia.screens.settings.web.settings;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.base.BaseWebViewFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    super(target, source);
    this.target = target;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.settings_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWebView = null;
    super.unbind();
  }
}
