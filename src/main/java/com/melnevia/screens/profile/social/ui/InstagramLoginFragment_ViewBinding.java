/*
 * Binds InstagramLoginFragment's WebView and progress bar from the inflated layout. Each view is
 * required and checked by id and type, and a missing or mistyped view fails at bind time. unbind
 * nulls both fields and may run only once per binding.
 */
package com.melnevia.screens.profile.social.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class InstagramLoginFragment_ViewBinding implements Unbinder {
	private InstagramLoginFragment target;

	@UiThread
	public InstagramLoginFragment_ViewBinding(InstagramLoginFragment target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		InstagramLoginFragment target = this.target;
		// A second unbind throws, because the target is cleared on the first call just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.mProgressBar = null;
	}
}
