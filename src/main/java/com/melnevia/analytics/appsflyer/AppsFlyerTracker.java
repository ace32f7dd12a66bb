/*
 * Connects the app to the AppsFlyer SDK by storing the install attribution the SDK reports and by
 * forwarding named in-app events. registerAttributionListener installs a conversion listener that
 * turns the SDK's attribution map into an AttributionData marked organic or non-organic, saved
 * under PREF_USER_DEFAULTS. The three event methods all end in trackEventWithParams, which passes
 * the application instance as context, so callers need no Context of their own.
 */
package com.melnevia.analytics.appsflyer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.melnevia.MelneviaApplication;
import com.melnevia.account.AttributionData;
import com.melnevia.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class AppsFlyerTracker {

    public static final String AF_PROVIDER_KEY = "af_provider";

    /**
     * Holds only static members; the private constructor keeps it from being instantiated.
     */
    private AppsFlyerTracker() {
    }

    public static void registerAttributionListener(final Context context) {
        AppsFlyerLib.getInstance().registerConversionListener(context, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                // Map values are cast straight to String, so a non-String value under any of these
                // keys throws ClassCastException.
                final String status = (String) map.get("af_status");
                // Without a status the install can't be classified, so nothing is stored.
                if (status == null) {
                    Timber.e(new NullPointerException(), "af_status is null.");
                    return;
                }
                // The comparisons are exact and case-sensitive; any other status is ignored and
                // leaves previously stored attribution as it was.
                if (status.equals("Non-organic")) {
                    final String mediaSource = (String) map.get("media_source");
                    final String campaign = (String) map.get("campaign");
                    final String keywords = (String) map.get("af_keywords");
                    final String adId = (String) map.get("ad_id");

                    Timber.i("This is a none organic install. Media source: %s  Campaign: %s", mediaSource, campaign);
                    final AttributionData attributionData = new AttributionData(false, mediaSource, campaign, keywords, adId);

                    // Overwrites any attribution stored earlier under the same key.
                    AppPrefs.putObject(context, "PREF_USER_DEFAULTS", attributionData);

                } else if (status.equals("Organic")) {
                    Timber.i("This is an organic install.");
                    // An organic install has no source, campaign, keyword or ad id, so only the
                    // organic flag is set on a default AttributionData.
                    final AttributionData attributionData = new AttributionData();
                    attributionData.setOrganic(true);
                    AppPrefs.putObject(context, "PREF_USER_DEFAULTS", attributionData);

                }
            }

            @Override
            public void onConversionDataFail(String s) {
                Timber.e(new IllegalStateException(), s);
            }

            // Deep-link open attribution and its failures are ignored.
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {

            }
        });
    }

    public static void trackEvent(@NonNull final String eventName) {
        // Passes null params, which trackEventWithParams accepts as an event with no parameters.
        trackEventWithParams(eventName, null);
    }

    public static void trackEventWithParam(@NonNull final String eventName, @NonNull final String key, @NonNull final Object data) {
        // Wraps the single key/value pair in a new map so it shares the multi-parameter path.
        final Map<String, Object> params = new HashMap<>();
        params.put(key, data);
        trackEventWithParams(eventName, params);
    }

    public static void trackEventWithParams(@NonNull final String eventName, @Nullable Map<String, Object> params) {
        AppsFlyerLib.getInstance().trackEvent(MelneviaApplication.getInstance(), eventName, params);
    }

}
