/*
 * Runs a web login in a WebView and returns its outcome to the host activity. setupWebView clears
 * cookies, turns off caching and form saving, installs AuthWebViewClient and loads the auth URL
 * from the arguments. The client shows the progress bar while a page loads and watches every
 * navigation. When the redirect URL comes up, it pulls a code or an error out of it and finishes
 * the activity with RESULT_OK or RESULT_CANCELED. Any load error also ends the flow.
 */
package com.melnevia.screens.profile.social.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.view.MelneviaProgress;

public class InstagramLoginFragment extends ButterKnifeFragment {

	/**
	 * Matched as a plain substring of the whole URL, not parsed as a query parameter.
	 */
	private static final String CODE_PARAM = "code";
	/**
	 * Stripped from the end of the extracted code when present.
	 */
	private static final String TRAILING_MARKER = "#_";

	@BindView(R.id.webview) WebView mWebView;
	@BindView(R.id.progress_bar) MelneviaProgress mProgressBar;

	public static InstagramLoginFragment newInstance(Bundle bundle) {
		InstagramLoginFragment instagramLoginFragment = new InstagramLoginFragment();
		instagramLoginFragment.setArguments(bundle);
		return instagramLoginFragment;
	}

	/**
	 * The caller gets RESULT_CANCELED with the message under "error_message".
	 */
	private void finishWithError(String errMsg) {
		Activity activity = getActivity();
		Intent intent = new Intent();
		intent.putExtra("error_message", errMsg);
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// Wiping cookies stops an earlier login session from being reused, so the user must sign
		// in again.
		CookieManager.getInstance().removeAllCookie();
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		// The client is installed before loadUrl so that the first redirect is already
		// intercepted.
		mWebView.setWebViewClient(new AuthWebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setAppCacheEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.loadUrl(getArguments().getString("auth_url"));
	}

	@Override
	public void onDestroyView() {
		// The client is detached before loading stops, so late callbacks cannot touch the progress
		// bar or finish the activity after the view is gone.
		mWebView.setWebViewClient(null);
		mWebView.stopLoading();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupWebView();
	}

	private class AuthWebViewClient extends WebViewClient {

		/**
		 * The caller gets RESULT_OK with the code under "instagram_code".
		 */
		private void finishWithCode(String code) {
			Activity activity = getActivity();
			Intent intent = new Intent();
			intent.putExtra("instagram_code", code);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mProgressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			mProgressBar.setVisibility(View.GONE);
			// Any reported load error ends the login, passing the WebView's description as the
			// error message.
			finishWithError(description);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String redirectUrl = getArguments().getString("redirect_url");
			// Worked example: for "R?code=abc123#_", where R is the redirect URL, splitting on "="
			// gives "R?code" and "abc123#_". Element 1 loses its two-character marker and becomes
			// "abc123".
			if (url.startsWith(redirectUrl)) {
				if (url.contains(CODE_PARAM)) {
					String[] splits = url.split("=");
					String code = splits[1];
					if (code.endsWith(TRAILING_MARKER)) {
						code = code.substring(0, code.length() -TRAILING_MARKER.length());
					}
					finishWithCode(code);
				} else if (url.contains("error")) {
					String[] splits = url.split("=");
					finishWithError(splits[splits.length - 1]);
				}
				// Every redirect-URL navigation is consumed, even one with neither a code nor an
				// error. In that case the page is not loaded and the activity stays open.
				return true;
			}
			// Any other URL loads normally in the WebView.
			return false;
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_instagram_webview;
	}
}
