package com.melnevia.analytics.appsflyer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.melnevia.data.ProfileManager;
import com.melnevia.network.api.DeviceApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.util.AppPrefs;

import g.b.i_2;
import l.a.c_2;

/**
 * Lazily created singleton; getInstance never returns null.
 */
public class AppsFlyerIdRepository {
    private static AppsFlyerIdRepository instance;

    @NonNull
    public static AppsFlyerIdRepository getInstance() {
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
        // The service is built once for the life of the singleton.
        api = PlainApiClient.getInstance().createService(DeviceApi.class);
    }

    private i_2 requestAppsFlyerId(String afUid, String userId) throws Exception {
        return api.setAfDeviceId(afUid, userId);
    }

    // Sends the AppsFlyer UID to the backend and remembers in preferences that it was posted.
    public g.b.c_2 postAppsFlyerId(final Context context) {
        // The UID is read when this method is called, not when the returned chain runs.
        final String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        return ProfileManager.getInstance().loadUserId()
                .c0(userId -> requestAppsFlyerId(afId, userId))
                .K(() -> {
                    // The flag is written only in this callback, never before the request is made.
                    AppPrefs.putBoolean(context, "PREF_IS_USER_POST_APPS_FLYER_ID", true);
                    c_2.i("AppsFlyer id{%s} was successfully posted", afId);
                });
    }

}
