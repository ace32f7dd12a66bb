/*
 * Wraps the Sift SDK behind a flag read from Firebase Remote Config. open reads
 * "siftscience_enable" into the static flag and, if it is true, decrypts the account id and beacon
 * key from string resources with AesUtils, opens Sift with them and starts collection. The other
 * methods return immediately while the flag is false.
 */
package com.melnevia.util;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.R;

import siftscience.android.Sift;

import timber.log.Timber;

public class SiftScience {

    /**
     * Starts true, so every wrapper calls Sift until open has read the remote flag.
     */
    private static boolean enabled = true;
    public static void open(Context context) {
        // fetch runs asynchronously and is not waited on, so the getBoolean below reads whatever
        // config values are active at this point.
        FirebaseRemoteConfig.getInstance().fetch();
        String beacon = "";
        String accountId = "";
        enabled = FirebaseRemoteConfig.getInstance().getBoolean("siftscience_enable");

        if (!enabled) {
            return;
        }

        try {
            // Both values are decrypted from hex-encoded string resources with the native key; if
            // either decryption throws, the exception is logged and execution continues.
            accountId = AesUtils.decrypt(context.getString(R.string.siftscience_account_id));
            beacon = AesUtils.decrypt(context.getString(R.string.siftscience_beacon_key));
        } catch (Exception exception) {
            Timber.e(exception, "Failed to decrypt SiftScience config.");
        }

        Sift.Config config = new Sift.Config.Builder()
                .withAccountId(accountId)
                .withBeaconKey(beacon)
                .build();

        Sift.open(context, config);
        Sift.collect();
    }

    public static void openAndCollect(Context context) {
        if (!enabled) {
            return;
        }

        // Unlike open, passes no config to Sift.
        Sift.open(context);
        Sift.collect();
    }

    public static void resume(Context context) {
        if (!enabled) {
            return;
        }

        Sift.resume(context);
    }

    public static void pause() {
        if (!enabled) {
            return;
        }

        Sift.pause();
    }

    public static void close() {
        if (!enabled) {
            return;
        }

        Sift.close();
    }

    public static void setUserId(long userId) {
        if (!enabled) {
            return;
        }

        try {
            // The id is passed as its decimal string; a NullPointerException from the SDK is
            // logged to Timber, LogUtils and Crashlytics and swallowed.
            Sift.setUserId(String.valueOf(userId));
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Timber.e("SiftScience throw NullPointer exception while set user ID");
            LogUtils.logDebug(SiftScience.class, "SiftScience throw NullPointer exception while set user ID");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public static void unsetUserId() {
        if (!enabled) {
            return;
        }

        try {
            // Same handling as setUserId: a NullPointerException from the SDK is logged and
            // swallowed.
            Sift.unsetUserId();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Timber.e("SiftScience throw NullPointer exception while unset user ID");
            LogUtils.logDebug(SiftScience.class, "SiftScience throw NullPointer exception while unset user ID");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
