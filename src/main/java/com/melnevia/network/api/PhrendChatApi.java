/*
 * Retrofit interface that fetches a friend's page state with text chat initiated, in a plain
 * variant and a variant that bypasses stored copies.
 */
package com.melnevia.network.api;

import com.melnevia.api.response2.PageStateResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface PhrendChatApi {

    @Headers({"Accept: application/json"})
    @GET("/phrends/{slug}?initiate_text_chat=true")
    Single<PageStateResponse> getPhrendWithChat(@Path("slug") String phrendSlug);

    /**
     * A no-cache request header makes OkHttp's cache revalidate with the server instead of serving
     * a stored reply.
     */
    @Headers({"Cache-Control: force-network, public, no-cache", "Accept: application/json"})
    @GET("/phrends/{slug}?initiate_text_chat=true")
    Single<PageStateResponse> getPhrendWithChatNoCache(@Path("slug") String phrendSlug);
}
