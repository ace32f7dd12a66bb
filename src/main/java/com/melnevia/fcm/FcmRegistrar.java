/*
 * Lazily created singleton that registers and unregisters the FCM device token with the backend
 * through DeviceApi. Both calls return the API's Completable with logging attached, and the caller
 * must subscribe for the request to take effect.
 */
package com.melnevia.fcm;

import androidx.annotation.NonNull;

import com.melnevia.network.api.DeviceApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.auth.model.DeviceRegistration;
import com.melnevia.util.LogUtils;

import io.reactivex.Completable;

public class FcmRegistrar {

    /**
     * Set once under the class lock in getInstance. The null check outside the lock skips
     * synchronising after the first creation.
     */
    private static FcmRegistrar instance;
    private final DeviceApi client;

    private FcmRegistrar() {
        // DeviceApi is built from PlainApiClient once per process, when the singleton is first
        // created.
        this.client = PlainApiClient.getInstance().create(DeviceApi.class);
    }

    @NonNull
    public static FcmRegistrar getInstance() {
        if (instance == null) {
            synchronized (FcmRegistrar.class) {
                if (instance == null) {
                    instance = new FcmRegistrar();
                }
            }
        }
        return instance;
    }

    /**
     * doOnComplete and doOnError only log. The error still reaches the subscriber, so callers must
     * handle it themselves.
     */
    public Completable register(@NonNull String token) {
        return client.registerDevice(new DeviceRegistration(token))
                .doOnComplete(() -> LogUtils.logMessageWithArgs(FcmRegistrar.class, "Did Register for FCM with token :{}", token))
                .doOnError(e -> LogUtils.logInfoWithArgs(FcmRegistrar.class, "Fail Register for FCM with token :{}, error - {}", token, e.getMessage()));
    }

    /**
     * The raw token is passed to the API here, whereas register wraps it in a DeviceRegistration.
     */
    public Completable unregister(@NonNull String token) {
        return client.unregisterDevice(token)
                .doOnComplete(() -> LogUtils.logMessageWithArgs(FcmRegistrar.class, "Did UnRegister from FCM with token :{}", token))
                .doOnError(e -> LogUtils.logInfoWithArgs(FcmRegistrar.class, "Fail UnRegister from FCM with token :{}, error - {}", token, e.getMessage()));
    }
}
