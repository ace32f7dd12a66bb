/*
 * Base class for the settings web tabs. It supplies a WebViewClient that ends the loading state
 * and lets subclasses inject page scripts once a page has fully loaded. The same client sends
 * certain link clicks to native screens instead of loading them in the web view. Each subclass
 * implements loadContent, which onPageFinished calls with the finished URL.
 */
package com.melnevia.screens.settings.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.base.BaseWebViewFragment;
import com.melnevia.screens.payment.card.AddEditCreditCardActivity;
import com.melnevia.util.UrlOpener;

import org.greenrobot.eventbus.EventBus;

public abstract class SettingsWebFragment extends BaseWebViewFragment {

	private class SettingsWebViewClient extends WebViewClient {

		private static final String SUPPORT_HOST = "help.company.example";
		private static final String SIGN_IN_PATH = "/users/sign_in";
		private static final String FREE_DRINKS_HOST = "rewards.company.example";

		private static final String ADD_CARD_MODAL_MARKER = "add_credit_card_modal";

		@Override
		public void onPageFinished(WebView view, String url) {
			// onPageFinished can fire before progress reaches 100, so only a complete load clears
			// the active state and runs loadContent.
			if (view.getProgress() == 100)
			{
				setActive(false);
				loadContent(view, url);
			}

			// Only the full load of a URL containing the marker opens the card screen.
			if (view.getProgress() == 100 && url.contains(ADD_CARD_MODAL_MARKER)) {
				AddEditCreditCardActivity.launchWithRefillType(
						getActivity(),
						"at_will_refill_settings");
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The checks run in order and match a substring anywhere in the URL, so a URL
			// containing the sign-in path posts the profile event even if it also contains a
			// listed host. Returning true stops the web view from loading the URL, and false lets
			// it load.
			if (url.contains(SIGN_IN_PATH)) {
				EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
				return true;
			} else if (url.contains(SUPPORT_HOST)) {
				UrlOpener.openUrl(view.getContext(), url);
				return true;
			} else if (url.contains(FREE_DRINKS_HOST)) {
				EventBus.getDefault().post(new NavigationEvent.HomeOpenedEvent());
				return true;
			}

			return false;
    }
	}

	@Override
	protected WebViewClient getWebViewClient() {
			return new SettingsWebViewClient();
	}

}
