/*
 * Wraps one SharedPreferences file named "prefs", opened in private mode on first use and cached
 * in a static field, with typed get and put helpers and the key names the rest of the app stores
 * under. Every write gets a fresh editor from getEditor and calls commit, so the value is written
 * synchronously before the method returns. Objects are stored as JSON strings through the shared
 * Gson instance from GsonProvider. The methods ending in 2 do the work, and the unsuffixed ones
 * only delegate to them.
 */
package com.melnevia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnevia.network.client.gson.GsonProvider;

import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

    /**
     * Keys are matched as exact strings, so changing any of these values leaves data already
     * stored under the old name unreachable.
     */
    public static final String KEY_USER_EMAIL = "PREF_USER_EMAIL";
    public static final String KEY_USER_PHONE_ID = "PREF_USER_PHONE_ID";
    public static final String KEY_USER_PHONE_LAST_4_DIGITS = "PREF_USER_PHONE_LAST_4_DIGITS";

    public static final String KEY_USER_PHOTOS_COUNT = "PREF_USER_PHOTOS_COUNT";
    public static final String KEY_USER_PROFILE_JSON = "PREF_USER_PROFILE_JSON";
    public static final String KEY_USER_PROFILE_ADDITIONAL_PHOTOS_JSON = "PREF_USER_PROFILE_ADDITIONAL_PHOTOS_JSON";
    public static final String KEY_PUBNUB_DATA = "PREF_PUBNUB_DATA";

    public static final String KEY_USER_ID = "PREF_USER_ID";

    public static final String KEY_SERVER_URL = "PREF_SERVER_URL";
    public static final String KEY_COOKIES = "PREF_COOKIES";

    public static final String KEY_NEW_STARS_COUNT = "PREF_NEW_STARS_COUNT";

    public static final String KEY_NEW_MESSAGES_COUNT = "PREF_NEW_MESSAGES_COUNT";

    public static final String KEY_TEMPORARY_PHONE_ID = "PREF_TEMPORARY_PHONE_ID";

    public static final String KEY_USER_DEFAULTS = "PREF_USER_DEFAULTS";

    public static final String KEY_DEVICE_TOKEN = "PREF_DEVICE_TOKEN";

    public static final String KEY_SEARCH_FILTERS = "PREF_SEARCH_FILTERS";

    public static final String KEY_INCOMPLETE_PROFILE_PUBLIC_DISMISS = "PREF_INCOMPLETE_PROFILE_PUBLIC_DISMISS";
    public static final String KEY_INCOMPLETE_GIF_BOOTH_DISMISS = "PREF_INCOMPLETE_GIF_BOOTH_DISMISS";
    public static final String KEY_INCOMPLETE_PROFILE_INFO_DISMISS = "PREF_INCOMPLETE_PROFILE_INFO_DISMISS";
    public static final String KEY_INCOMPLETE_PROFILE_TODO_LIST_DISMISS = "PREF_INCOMPLETE_PROFILE_TODO_LIST_DISMISS";

    public static final String KEY_HIDE_HOLD_ON_DIALOG = "hide_hold_on_dialog";

    public static final String KEY_SEARCH_VIEW_STATE = "PREF_SEARCH_VIEW_STATE";

    public static final String KEY_SOCIAL_FB_TOKEN = "PREF_SOCIAL_FB_TOKEN";

    public static final String KEY_CHATS_LOST_POPUP_SHOWN = "PREF_CHATS_LOST_POPUP_SHOWN";

    public static final String KEY_SPEAKER_SETTINGS = "PREF_SPEAKER_SETTINGS";

    public static final String KEY_DISMISS_RATE_DIALOG = "PREF_DISMISS_RATE_DIALOG";
    public static final String KEY_DISMISS_RATE_DIALOG_TEMP = "PREF_DISMISS_RATE_DIALOG_TEMP";
    public static final String KEY_CAN_START_RATE_FLOW = "PREF_CAN_START_RATE_FLOW";
    public static final String KEY_APP_LAUNCH_COUNTER = "PREF_APP_LAUNCH_COUNTER";
    public static final String KEY_START_RATE_CHECK_TIME = "PREF_START_RATE_CHECK_TIME";
    public static final String KEY_DISMISS_RATE_DIALOG_UNTIL_TIME = "PREF_DISMISS_RATE_DIALOG_UNTIL_TIME";

    public static final String KEY_LAST_MATCH_MODAL_REQUEST_TIME = "PREF_LAST_MATCH_MODAL_REQUEST_TIME";

    public static final String KEY_IS_FIRST_MESSAGE_SENT = "PREF_IS_FIRST_MESSAGE_SENT";
    public static final String KEY_IS_FIRST_PHONE_CALL_SENT = "PREF_IS_FIRST_PHONE_CALL_SENT";
    public static final String KEY_IS_FIRST_VIDEO_CALL_SENT = "PREF_IS_FIRST_VIDEO_CALL_SENT";
    public static final String KEY_IS_FIRST_GIFT_SENT = "PREF_IS_FIRST_GIFT_SENT";

    public static final String KEY_IS_FIRST_DEPOSIT = "PREF_IS_FIRST_DEPOSIT";
    public static final String KEY_IS_USER_POST_APPS_FLYER_ID = "PREF_IS_USER_POST_APPS_FLYER_ID";

    public static final String KEY_TEMPORARY_PHOTO_PATH = "PREF_TEMPORARY_PHOTO_PATH";

    public static final String KEY_USER_HIDE_PROMOTION_NOTIFICATION = "PREF_USER_HIDE_PROMOTION_NOTIFICATION";

    public static final String KEY_IS_FIRST_OPEN_TIME_PROPERTY_SET = "PREF_IS_FIRST_OPEN_TIME_PROPERTY_SET";

    public static final String KEY_LAST_LOST_PHRENDS_CHECK_TIME = "PREF_LAST_LOST_PHRENDS_CHECK_TIME";
    public static final String KEY_SHOULD_CHECK_LOST_PHRENDS = "PREF_SHOULD_CHECK_LOST_PHRENDS";
    public static final String KEY_SHOULD_SHOW_LOST_PHRENDS_VIEW = "PREF_SHOULD_SHOW_LOST_PHRENDS_VIEW";

    /**
     * Set by the first call to getPreferences and kept for the life of the process; later calls
     * ignore the context they pass.
     */
    private static SharedPreferences preferences;

    /**
     * Removes every key in the file, including the saved server URL and cookies, and commits
     * synchronously.
     */
    public static void clearAll(Context context) {
        getEditor(context).clear().commit();
    }

    public static boolean getBoolean2(Context context, String sharedPrefsKey) {
        // A missing key reads as false.
        return getPreferences(context).getBoolean(sharedPrefsKey, false);
    }

    public static boolean getBoolean(Context context, String key) { return getBoolean2(context, key); }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static int getInt2(Context context, String prefName) {
        // A missing key reads as 0; use getIntWithDefault when 0 is a meaningful stored value. A
        // key holding another type makes SharedPreferences throw ClassCastException.
        return getPreferences(context).getInt(prefName, 0);
    }

    public static int getInt(Context context, String key) { return getInt2(context, key); }

    public static int getIntWithDefault(Context context, String prefName, int def) {
        return getPreferences(context).getInt(prefName, def);
    }

    public static long getLong2(Context context, String prefName) {
        // A missing key reads as 0, which is also the result for a never-set timestamp.
        return getPreferences(context).getLong(prefName, 0);
    }

    public static long getLong(Context context, String key) { return getLong2(context, key); }

    public static long getLongWithDefault(Context context, String prefName, long defaultValue) {
        return getPreferences(context).getLong(prefName, defaultValue);
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        // A missing key reads as "", and Gson's fromJson returns null for empty input rather than
        // throwing, so callers get null for an absent object.
        return GsonProvider.getGson().fromJson(getPreferences(context).getString(key, ""), clazz);
    }

    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            // Only the first context is used to open the file; "prefs" with MODE_PRIVATE keeps it
            // readable by this app alone.
            preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    public static String getString2(Context context, String prefName) {
        // A missing key reads as "", so callers cannot tell an absent value from a stored empty
        // string; ServerUrls relies on this to fall back when nothing is saved.
        return getPreferences(context).getString(prefName, "");
    }

    public static String getString(Context context, String key) { return getString2(context, key); }

    public static Set<String> getStringSet2(Context context, String key, HashSet<String> defaultValue) {
        // The defaultValue set is returned as it is when the key is missing; SharedPreferences
        // expects callers not to modify the returned set.
        return getPreferences(context).getStringSet(key, defaultValue);
    }

    public static Set<String> getStringSet(Context context, String key, HashSet<String> defaultValue) {
        return getStringSet2(context, key, defaultValue);
    }

    public static void putStringSet2(Context context, String key, Set<String> values) {
        // The whole set replaces any set already stored under the key.
        getEditor(context).putStringSet(key, values).commit();
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) { putBoolean2(context, key, value); }

    public static void putInt2(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) { putInt2(context, key, value); }

    public static void putLong2(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) { putLong2(context, key, value); }

    public static void putObject(Context context, String key, Object object) {
        // Uses the same Gson as getObject so the two round-trip; a null object is stored as the
        // JSON text "null".
        getEditor(context).putString(key, GsonProvider.getGson().toJson(object)).commit();
    }

    public static void putString2(Context context, String key, String value) {
        // A null value removes the key, after which getString2 reads "".
        getEditor(context).putString(key, value).commit();
    }

    public static void putString(Context context, String key, String value) { putString2(context, key, value); }
}
