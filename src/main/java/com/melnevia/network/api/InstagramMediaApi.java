/*
 * Retrofit interface that lists media for an access token; the fields query is fixed in the path,
 * and the token is appended.
 */
package com.melnevia.network.api;

import com.melnevia.instagram.auth.model.MediaResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramMediaApi {

    @GET("/me/media?fields=id,media_url,media_type")
    Single<MediaResponse> getMediaList(@Query("access_token") String accessToken);
}
