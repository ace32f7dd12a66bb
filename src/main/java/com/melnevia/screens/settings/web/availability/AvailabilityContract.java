/*
 * Pairs the availability presenter, which can refresh the page, with a toggleable view that loads
 * a URL sending extra request headers given as a map.
 */
package com.melnevia.screens.settings.web.availability;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.Map;

public interface AvailabilityContract {

    interface AvailabilityPresenter extends Startable {

        void refresh();
    }

    interface AvailabilityView extends Toggleable {
        void loadUrl(String url, Map<String, String> cookieHeaders);
    }

}
