/*
 * Shows one promotion web page in a WebView. The page loads only when both the view exists and the
 * pager has made the tab visible, so tabs the user has not reached do not fetch their pages. The
 * URL and cookie headers come from the fragment arguments. A bridge named promoteView is
 * installed, and after each fully loaded page a script is injected that makes popover link clicks
 * call its logout. A custom client sends sign-in and domain navigations to native screens, and
 * opens card entry for card-modal URLs.
 */
package com.melnevia.screens.promotion.tabs;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.BaseWebViewFragment;
import com.melnevia.screens.payment.card.AddEditCreditCardActivity;
import com.melnevia.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.melnevia.event.NavigationEvent;

public class PromoteWebTabFragment extends BaseWebViewFragment {

    private static final String KEY_URL = "ARG_URL";
    private static final String KEY_COOKIES = "ARG_COOKIES";

    /**
     * Uses the page's $ function to delegate clicks on popover links to the promoteView bridge; it
     * runs by being loaded as a javascript: URL.
     */
    private final String logoutScript = "javascript: $(document).on('click', '.popover-content div a', function(e) {promoteView.logout();});";
    @BindView(R.id.promote_webview)
    WebView mWebView;
    /**
     * loadUrlIfReady loads only when both flags are true; separate callbacks set them, and those
     * can arrive in either order.
     */
    private boolean isViewCreated = false;
    private boolean isUserVisible = false;

    private void loadUrlIfReady() {
        if (getArguments() == null) {
            return;
        }

        if (isUserVisible && isViewCreated) {
            // onPageFinished turns this back off once progress reaches 100.
            setActive(true);
            String url = getArguments().getString(KEY_URL);
            // The map is passed to loadUrl as extra HTTP request headers.
            HashMap<String, String> cookies = (HashMap<String, String>) getArguments().getSerializable(KEY_COOKIES);
            mWebView.loadUrl(url, cookies);
        }
    }

    public static PromoteWebTabFragment newInstance(String url, Map<String, String> cookies) {
        Bundle bundle = new Bundle();
        PromoteWebTabFragment fragment = new PromoteWebTabFragment();
        bundle.putString(KEY_URL, url);
        // The map is copied into a HashMap so it can be stored as a Serializable in the bundle.
        bundle.putSerializable(KEY_COOKIES, new HashMap<>(cookies));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return new PromoteWebViewClient();
    }

    @Override
    protected void loadContent(WebView view, String url) {
        // Returns early when the view is gone, so the script is not loaded into a cleared field.
        if (mWebView == null) {
            return;
        }

        mWebView.loadUrl(logoutScript);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a later visibility change does not try to load into a destroyed
        // view.
        isViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setHorizontalFadingEdgeEnabled(false);
        // The name promoteView must match the object that logoutScript calls.
        mWebView.addJavascriptInterface(new PromoteJsBridge(this), "promoteView");
        // When offline, refresh is called instead of loading; when online, the page loads only if
        // the tab is already visible.
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
        } else {
            loadUrlIfReady();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager can call this before the view exists; loadUrlIfReady then waits until
        // onViewCreated sets isViewCreated.
        isUserVisible = isVisibleToUser;
        loadUrlIfReady();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_promote_web_tab;
    }

    private class PromoteWebViewClient extends WebViewClient {
        private static final String DOMAIN = "promo.example";
        private static final String SIGN_IN_PATH = "/users/sign_in";
        private static final String ADD_CARD_MODAL_MARKER = "add_credit_card_modal";

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished can fire before loading is complete, so setActive(false) and the
            // script injection run only at 100 percent.
            if (view.getProgress() == 100) {
                setActive(false);
                loadContent(view, url);
            }

            //If the page asks for a credit card, open our AddCard activity.
            if (url.contains(ADD_CARD_MODAL_MARKER)) {
                AddEditCreditCardActivity.launchWithRefillType(requireActivity(), "at_will_refill_settings");
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            //If we try to navigate away from the promotion pages, bring us back to the right view.
            if (url.contains(SIGN_IN_PATH)) {
                EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
                return true;
            } else if (url.contains(DOMAIN)) {
                EventBus.getDefault().post(new NavigationEvent.HomeOpenedEvent());
                return true;
            }

            // Any other URL loads in the WebView as usual.
            return false;
        }
    }
}
