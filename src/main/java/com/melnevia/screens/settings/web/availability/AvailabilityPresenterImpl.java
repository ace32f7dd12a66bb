/*
 * Builds the discoverability page URL from the server base URL and asks the view to load it with
 * the session cookie headers.
 */
package com.melnevia.screens.settings.web.availability;

import com.melnevia.util.NetworkUtils;
import com.melnevia.util.ServerUrls;

class AvailabilityPresenterImpl implements AvailabilityContract.AvailabilityPresenter {

    private static final String PROFILE_DISCOVERABILITY_PATH = "/profile/discoverability?phone=1";

    private final AvailabilityContract.AvailabilityView view;

    AvailabilityPresenterImpl(final AvailabilityContract.AvailabilityView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh() {
        // When offline, it calls the view's refresh and leaves the active state alone. Otherwise
        // it marks the view active before loading, and SettingsWebFragment clears that state once
        // the page finishes.
        if (!NetworkUtils.isNetworkConnected()) {
            view.refresh();
            return;
        }

        view.setActive(true);

        view.loadUrl(ServerUrls.getServerUrl() + PROFILE_DISCOVERABILITY_PATH,
                    NetworkUtils.getCookieHeaders());
    }

}
