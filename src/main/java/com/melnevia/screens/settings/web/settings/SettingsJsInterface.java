/*
 * Receives calls from the settings page's injected scripts through the settingsView bridge and
 * turns them into native actions. logout posts a profile navigation event when online and shows a
 * no-internet dialog otherwise. The payment and card calls start their activities with the refill
 * type at_will_refill_settings, and the promote call starts PromoteActivity. openBalance schedules
 * a script that rewrites the loaded page, using the fragment and WebView held from construction.
 */
package com.melnevia.screens.settings.web.settings;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melnevia.R;
import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.base.BaseFragment;
import com.melnevia.screens.payment.card.AddEditCreditCardActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

class SettingsJsInterface  {

	private final BaseFragment fragment;
    private final WebView webView;

    /**
     * Strips data-target from every element that has all three btn, btn-primary and btn-sm
     * classes, and strips data-toggle from links to the add_credit_card_modal anchor, so those
     * elements no longer toggle the page's modal.
     */
    private final String balanceFixScript =
            "(function() {" +
                "var targets = document.getElementsByClassName('btn btn-primary btn-sm');" +
                "for(var i=0, len=targets.length; i<len; i++){" +
                    "targets[i].removeAttribute('data-target');" +
                "}" +
                "var targetshrefs = document.querySelectorAll(\"a[href='#add_credit_card_modal']\");" +
                "for(var i=0, len=targetshrefs.length; i<len; i++){" +
                    "    targetshrefs[i].removeAttribute('data-toggle');" +
                "}" +
            "})();";

    public SettingsJsInterface(final BaseFragment fragment, WebView webview) {
        this.fragment = fragment;
        this.webView = webview;
    }

    /**
     * Bridge methods are called on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void logout() {
        if (NetworkUtils.isNetworkConnected()) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
        } else {
            // The dialog strings come from the fragment's resources.
            fragment.showInfoDialog(
                    fragment.getString(R.string.no_internet),
                    fragment.getString(R.string.no_internet_description));
        }
    }

    @JavascriptInterface
    public void nativePayment() {
        RefillActivity.start(fragment.getActivity(), "at_will_refill_settings");
    }

    @JavascriptInterface
    public void addCreditCard() {
        AddEditCreditCardActivity.launchWithRefillType(fragment.getActivity(), "at_will_refill_settings");
    }

    @JavascriptInterface
    public void openBalance() {
        // Strips the card modal attributes from the page after a short delay, on the UI thread
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message m) {
                super.handleMessage(m);

                // The delayed message can arrive after the fragment has lost its activity, and in
                // that case nothing runs.
                if (fragment == null || fragment.getActivity() == null) {
                    return;
                }

                // WebView methods must run on the UI thread, so the script is posted there; the
                // null callback discards the script's result.
                fragment.getActivity().runOnUiThread(() -> {
                    evaluateBalanceFixScript();
                });
            }

            private void evaluateBalanceFixScript() {
                webView.evaluateJavascript(balanceFixScript, null);
            }
        };
        // Message code 1 is not read by handleMessage; only the delay of about 500 ms matters.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @JavascriptInterface
    public void showPromoteScreen() {
        PromoteActivity.start(fragment.getContext());
    }
}
