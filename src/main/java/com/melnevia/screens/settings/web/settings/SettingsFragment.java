/*
 * Shows the settings web page and replaces several of its buttons and links with native actions.
 * onCreate builds the presenter. onViewCreated exposes SettingsJsInterface as settingsView and
 * loads the page through the presenter, and after each full load loadContent injects click
 * handlers that call that bridge. The presenter listens on the event bus only between onResume and
 * onPause, and its pending fetch is dropped in onDestroyView. When the presenter receives a
 * HomeOpenedEvent it calls openFriendLinks.
 */
package com.melnevia.screens.settings.web.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.settings.web.SettingsWebFragment;
import com.melnevia.screens.settings.web.settings.earn_drinks.FriendLinkFragment;

import java.util.Map;

public class SettingsFragment extends SettingsWebFragment implements SettingsContract.SettingsView {

    @BindView(R.id.settings_webview) WebView mWebView;

	private SettingsContract.SettingsPresenter presenter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Fires for any link inside a settings list item and does not stop the link's own default
     * action.
     */
    private final String logoutScript = "javascript: $(document).on('click', '.li--settings a', function(e) {settingsView.logout();});";
    /**
     * The card, account and balance handlers call stopPropagation and preventDefault, so only the
     * native call runs and the page's own handling of those elements is suppressed.
     */
    private final String addCardScript = "javascript: $(document).on('click', 'button.btn.btn-primary.btn-sm:contains(Card)', function(e) {e.stopPropagation();e.preventDefault();settingsView.addCreditCard();});";
    private final String nativePaymentScript = "javascript: $(document).on('click', 'button.btn.btn-primary.btn-sm:contains(Account)', function(e) {e.stopPropagation();e.preventDefault();settingsView.nativePayment();});";

    private final String balanceScript = "javascript: $(document).on('click', '.settingsp__menu ul li a:contains(Balance)', function(e) {e.stopPropagation();e.preventDefault();settingsView.openBalance();});";

    /**
     * Like logout, this lets the page's own link behaviour run alongside the native call.
     */
    private final String promoteScript = "javascript: $(document).on('click', '.settingsp__menu ul li a:contains(Promote)', function(e) {settingsView.showPromoteScreen();});";

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        presenter.refresh();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void loadUrl(String url, Map<String, String> cookieHeaders) {
        mWebView.loadUrl(url, cookieHeaders);
    }

    @Override
    protected void loadContent(WebView view, String url) {
        // The binding may already be cleared when a late page load finishes.
        if (mWebView == null) {
            return;
        }
        // Route the page's settings actions to the native bridge
		mWebView.loadUrl(logoutScript);
        mWebView.loadUrl(addCardScript);
        mWebView.loadUrl(nativePaymentScript);
        mWebView.loadUrl(balanceScript);
        mWebView.loadUrl(promoteScript);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SettingsPresenterImpl(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalFadingEdgeEnabled(false);

        // The name must match settingsView in the scripts. The bridge also receives the WebView so
        // that openBalance can run a script on it later.
        mWebView.addJavascriptInterface(new SettingsJsInterface(this, mWebView), "settingsView");
        presenter.refresh();
    }

	@Override
	public void onDestroyView() {
		// Pending fetches are disposed before the base class tears down the view, so a late result
		// never reaches a view whose WebView is gone.
		presenter.onDestroy();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// Registering in onResume and unregistering in onPause keeps the subscription balanced;
		// EventBus throws if the same subscriber registers twice.
		presenter.unregister();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.register();
	}

    @Override
    public void openFriendLinks() {
		((BaseActivity) getActivity()).replaceFragment(FriendLinkFragment.newInstance(), true, R.id.fragment_container, null);
    }
}
