/*
 * Posts this device's AppsFlyer UID to the backend for the current user and records success in
 * preferences. A lazily created singleton holds one DeviceApi built from PlainApiClient.
 * postAppsFlyerId reads the UID, then chains ProfileManager's user-id load into the API call and,
 * on completion, sets the PREF_IS_USER_POST_APPS_FLYER_ID flag. The API call and the flag write
 * happen only when the returned Completable is subscribed.
 */
package com.melnevia.analytics.appsflyer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.api.DeviceApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.util.AppPrefs;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import timber.log.Timber;

public class AppsFlyerIdRepository {
    private static AppsFlyerIdRepository instance;

    @NonNull
    public static AppsFlyerIdRepository getInstance() {
        // The second check under the class lock stops a thread that waited on the lock from
        // replacing an instance another thread has just created.
        if (instance == null) {
            synchronized (AppsFlyerIdRepository.class) {
                if (instance == null)
                    instance = new AppsFlyerIdRepository();
            }
        }
        return instance;
    }

    private final DeviceApi api;

    private AppsFlyerIdRepository() {
        api = PlainApiClient.getInstance().create(DeviceApi.class);
    }

    private CompletableSource requestAppsFlyerId(String afUid, String userId) throws Exception {
        return api.setAfDeviceId(afUid, userId);
    }

    // Sends the AppsFlyer UID to the backend and remembers in preferences that it was posted.
    public Completable postAppsFlyerId(final Context context) {
        // The UID is read when postAppsFlyerId is called, not at subscription, so every
        // subscription to the returned Completable posts this same value.
        final String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        return ProfileManager.getInstance().loadUserId()
                .flatMapCompletable(userId -> requestAppsFlyerId(afId, userId))
                .doOnComplete(() -> {
                    AppPrefs.putBoolean(context, "PREF_IS_USER_POST_APPS_FLYER_ID", true);
                    Timber.i("AppsFlyer id{%s} was successfully posted", afId);
                });
    }

}
