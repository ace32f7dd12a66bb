/*
 * Retrofit interface with one call that posts an Instagram token request as JSON and emits the
 * parsed token response; its explicit headers declare JSON both ways.
 */
package com.melnevia.network.api;

import com.melnevia.instagram.InstagramTokenRequest;
import com.melnevia.instagram.InstagramTokenResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InstagramAuthApi {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/mobile/instagram")
    Single<InstagramTokenResponse> authenticateInstagram(@Body InstagramTokenRequest request);
}
