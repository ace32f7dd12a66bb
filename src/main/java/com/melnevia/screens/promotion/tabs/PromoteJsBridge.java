/*
 * Exposes a logout callback to script running in a WebView: it posts a profile navigation event
 * when the network is connected, and otherwise shows the host fragment's no-internet dialog.
 */
package com.melnevia.screens.promotion.tabs;

import android.webkit.JavascriptInterface;

import com.melnevia.R;
import com.melnevia.event.NavigationEvent;
import com.melnevia.screens.base.BaseFragment;
import com.melnevia.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PromoteJsBridge {
    private final BaseFragment host;

    public PromoteJsBridge(BaseFragment instance) {
        host = instance;
    }

    /**
     * On Android 4.2 and later, only methods with this annotation can be called from page script.
     */
    @JavascriptInterface
    public void logout() {
        Timber.i("#, logout!!");
        if (NetworkUtils.isNetworkConnected()) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
        } else {
            host.showInfoDialog(host.getString(R.string.no_internet),
                host.getString(R.string.no_internet_description));
        }
    }
}
