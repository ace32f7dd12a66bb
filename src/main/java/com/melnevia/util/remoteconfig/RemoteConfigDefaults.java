/*
 * Holds one static map of default remote config values, filled once by the static initializer when
 * the class is first used. The private constructor keeps the class from being instantiated.
 */
package com.melnevia.util.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the app uses for each remote config key until a fetched value replaces them.
 */
public final class RemoteConfigDefaults {

    public static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("siftscience_enable", true);
        DEFAULTS.put("match_modal_enable", true);
        DEFAULTS.put("promoted_profiles_on_new", true);
        DEFAULTS.put("is_starred_availability_post_request", true);
        DEFAULTS.put("update_availability_enable", true);
        // The L suffix boxes these numbers as Long; a plain 30 would be stored as an Integer.
        DEFAULTS.put("update_availability_timeout_in_seconds", 30L);
        DEFAULTS.put("rating_review_new_on", true);
        DEFAULTS.put("rating_review_show_after_count", 5L);
    }

    private RemoteConfigDefaults() {
    }
}
