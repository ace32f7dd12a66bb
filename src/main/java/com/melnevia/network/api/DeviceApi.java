/*
 * Retrofit interface that registers and unregisters the device and links a second device id, each
 * call returning a Completable. The unregister path carries a fixed device_type=1 query, and the
 * token fills the path segment.
 */
package com.melnevia.network.api;

import com.melnevia.auth.model.DeviceRegistration;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceApi {

    @POST("/devices")
    Completable registerDevice(@Body DeviceRegistration deviceRegistration);

    @DELETE("/devices/{token}?device_type=1")
    Completable unregisterDevice(@Path("token") String token);

    /**
     * Both ids go in the query string, and the POST has no body.
     */
    @POST("/api/set_af_device")
    Completable setAfDeviceId(@Query("af_device_id") String afDeviceId, @Query("device_id") String deviceId);
}
