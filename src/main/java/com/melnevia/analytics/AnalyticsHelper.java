/*
 * Static wrappers send analytics events and user properties to Firebase Analytics, and nested
 * interfaces hold the string names they are sent under. logEvent passes through
 * logEventWithBundle, the one point that guards against a missing context and writes a verbose
 * Timber line before calling Firebase. setUserId passes through setUserProperty in the same way.
 * No state is kept here: each call asks FirebaseAnalytics.getInstance for the instance tied to the
 * given context.
 */
package com.melnevia.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnevia.MelneviaApplication;

import timber.log.Timber;

public class AnalyticsHelper {

    /**
     * Sends an event with no parameters by passing a null bundle to logEventWithBundle, so the
     * null-context guard there covers this path too.
     */
    public static void logEvent(Context context, String name) {
        logEventWithBundle(context, name, null);
    }

    /**
     * A null context is dropped silently, with neither a log line nor an exception, so an event
     * missing from reports can mean the caller had no context. The Timber line is written before
     * the Firebase call and shows only the name, never the bundle contents.
     */
    public static void logEventWithBundle(Context context, String name, Bundle bundle) {
        if (null == context) {
            return;
        }
        Timber.v("Post event [%s]", name);
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    /**
     * Unlike logEventWithBundle, this has no null-context check, so callers must pass a live
     * context. Key and value go to Firebase unchanged.
     */
    public static void setUserProperty(Context context, String key, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value);
    }

    /**
     * Uses the application context, so this can be called from code with no Activity at hand, but
     * MelneviaApplication must already be running.
     */
    public static void setUserId(long id) {
        // The id is stored as text under the key user_id; for example, id 42 becomes the property
        // value "42".
        setUserProperty(MelneviaApplication.getInstance().getApplicationContext(), "user_id", String.valueOf(id));
    }

    /**
     * Keys for setUserProperty, kept apart from the event names.
     */
    public interface UserPropertyKeys {
        String FIRST_OPEN_TIME = "custom_first_open_time";
    }

    /**
     * Event names passed as the name argument of logEvent or logEventWithBundle; all values here
     * are lowercase words joined by underscores.
     */
    public interface EventNames {
        String FIRST_PHONE_ATTEMPTS = "first_phone_attempts";
        String FIRST_VIDEO_ATTEMPTS = "first_video_attempts";
        String TOTAL_PHONE_ATTEMPTS = "total_phone_attempts";
        String TOTAL_VIDEO_ATTEMPTS = "total_video_attempts";
        String FIRST_MESSAGE_SEND = "first_message_send";
        String FIRST_GIFT = "first_gift";
        String TOTAL_GIFTS = "total_gifts";
        String FIRST_ADD_CC = "first_add_cc";
        String FIRST_DEPOSIT = "first_deposit";
        String TOTAL_DEPOSITS = "total_deposits";
        String START_CAMPAIGN = "start_campaign";
        String STOP_CAMPAIGN = "stop_campaign";
        String EDIT_CAMPAIGN = "edit_campaign";
        String VIEW_LEADERBOARD = "view_leaderboard";
        String CHANGE_RANK = "change_rank";
        String PROMOTE_BROWSER_CLICK = "promote_browser_click";
        String PROMOTE_SETTINGS_CLICK = "promote_settings_click";
        String PROMOTE_PROFILE_CLICK = "promote_profile_click";

        String LOGOUT = "logout";
        String LOGIN_BUTTON_TAP = "login_button_tap";
        String FACEBOOK_BUTTON_TAP = "facebook_button_tap";
        String GOOGLE_BUTTON_TAP = "google_button_tap";
        String LOGIN_ENTER_PASSWORD = "login_enter_password";
        String LOGIN_SOCIALS = "login_socials";
        String SIGN_UP_SOCIALS = "sign_up_socials";
        String LOGIN_EMAIL = "login_email";
        String ENTER_EMAIL = "enter_email";
        String SIGN_UP_BUTTON_TAP = "sign_up_button_tap";
        String SIGN_UP_ENTER_BASIC_INFO = "sign_up_enter_basic_info";
        String SIGN_UP_ENTER_PERSONAL_INFO = "sign_up_enter_personal_info";
        String SIGN_UP_ENTER_PHONE = "sign_up_enter_phone";
        String SIGN_UP_ENTER_VERIFICATION_CODE = "sign_up_enter_verification_code";
        String SIGN_UP_PHONE_NOT_VERIFIED = "sign_up_phone_not_verified";
        String SIGN_UP_PHONE_VERIFIED_FREE_SIPS = "sign_up_phone_verified_free_sips";
        String SIGN_UP_PHONE_VERIFIED_NO_FREE_SIPS = "sign_up_phone_verified_no_free_sips";
        String SIGN_UP_EMAIL = "sign_up_email";
        String SIGN_UP_TAKE_GIF = "sign_up_take_gif";
        String SIGN_UP_SKIP_GIF = "sign_up_skip_gif";
        String SIGN_UP_SKIP_2_GIF = "sign_up_skip_2_gif";
        String TUTORIAL_PRO_TIPS_BUTTON_TAP = "tutorial_pro_tips_button_tap";
        String TUTORIAL_COMPLETE_PROFILE_BUTTON_TAP = "tutorial_complete_profile_button_tap";
        String TUTORIAL_START_BROWSING = "tutorial_start_browsing";
        String FIRST_MESSAGE_HAND_BUTTON_TAP = "first_message_hand_button_tap";
        String FIRST_MESSAGE_HAND_CANCEL = "first_message_hand_cancel";
        String FIRST_MESSAGE_HAND_SEND_MESSAGE = "first_message_hand_send_message";

    }

    /**
     * Strings for refill events: KEY_TYPE is a parameter key whose values are TYPE_CHAT and
     * TYPE_PROFILE, and the remaining constants name amounts and the places a refill starts from.
     */
    public interface RefillParams {
        String KEY_TYPE = "type";

        String TYPE_CHAT = "chat";
        String TYPE_PROFILE = "profile";

        /**
         * The amounts are strings, so "25" must be parsed before any arithmetic or numeric
         * comparison.
         */
        String REFILL_5 = "5";
        String REFILL_10 = "10";
        String REFILL_25 = "25";
        String REFILL_50 = "50";
        String REFILL_100 = "100";

        String ON_DEMAND_DURING_CHAT = "on_demand_refill_during_chat";
        String ON_DEMAND_DURING_VIDEO = "on_demand_refill_during_video";
        String ON_DEMAND_DURING_GIFT_SENDING = "on_demand_refill_during_gift_sending";

        String AT_WILL_REFILL_SETTINGS = "at_will_refill_settings";
        String AT_WILL_REFILL_CHAT_BUBBLES = "at_will_refill_chat_bubbles";
        String AT_WILL_REFILL_BEFORE_CALLS = "at_will_refill_before_calls";

        String REFILL_DURING_PROMOTION = "refill_during_promotion";
    }
}
