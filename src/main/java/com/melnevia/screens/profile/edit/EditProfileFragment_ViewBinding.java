/*
 * Binds EditProfileFragment's WebView and back button to its views, on top of the bindings of the
 * base web-view fragment. unbind clears this binding's own references and listener, then lets the
 * base class clear its own.
 */
package com.melnevia.screens.profile.edit;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.base.BaseWebViewFragment_ViewBinding;

public class EditProfileFragment_ViewBinding extends BaseWebViewFragment_ViewBinding {

  private EditProfileFragment target;
  private View backButton;

  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    super(target, source);
    this.target = target;
    // The ButterKnife lookup throws if the layout lacks this id, so a layout change that drops the
    // view fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.profile_webview, "field 'mWebView'", WebView.class);
    this.backButton = Utils.findRequiredView(source, R.id.profile_back_btn, "method 'onBackClicked'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // cannot pop the back stack twice.
    this.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mWebView = null;
      this.backButton.setOnClickListener(null);
      this.backButton = null;
      super.unbind();
    }
  }
}
