/*
 * Pairs the settings presenter, which loads the page, subscribes to and unsubscribes from the
 * event bus and drops pending work on destroy, with a toggleable view that loads a URL with
 * headers and opens the friend links screen.
 */
package com.melnevia.screens.settings.web.settings;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.Map;

public interface SettingsContract {

    interface SettingsPresenter extends Startable {
        void refresh();

        void register();

        void unregister();

        void onDestroy();
    }

    interface SettingsView extends Toggleable {
        void loadUrl(String url, Map<String, String> cookieHeaders);
        void openFriendLinks();
    }

}
