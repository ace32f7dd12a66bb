/*
 * Base for web content screens. Once the view exists it wires the WebView and WebViewClient
 * supplied by the subclass, with JavaScript on and caching off. It swaps visibility between a
 * progress bar and the page as loading activity toggles, and stops any page load when the view is
 * torn down.
 */
package com.melnevia.screens.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.mvp.Toggleable;
import com.melnevia.view.MelneviaProgress;

public abstract class BaseWebViewFragment extends OfflineLabelFragment implements Toggleable {

  @BindView(R.id.progress_bar) MelneviaProgress mProgressBar;

  /**
   * Active shows the progress bar and hides the page, and inactive does the reverse. Skipped
   * before binding or after unbind, when either view is null.
   */
  @Override public void setActive(boolean active) {
    if (mProgressBar != null && getWebView() != null) {
      mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
      getWebView().setVisibility(active ? View.GONE : View.VISIBLE);
    }
  }

  @Override public void onDestroyView() {
    getWebView().stopLoading();
    super.onDestroyView();
  }

  protected abstract void loadContent(WebView webView, final String url);

  protected abstract WebView getWebView();

  protected abstract WebViewClient getWebViewClient();

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    WebView mWebView = getWebView();
    mWebView.getSettings().setJavaScriptEnabled(true);
    // LOAD_NO_CACHE sends every load to the network instead of serving cached pages.
    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    mWebView.setWebViewClient(getWebViewClient());
  }
}
