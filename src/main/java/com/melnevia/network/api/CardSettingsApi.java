/*
 * Retrofit interface for card and settings calls, each returning a Single that emits one reply
 * parsed by Gson. Paths start with "/", so Retrofit resolves them against the host root of the
 * base URL and drops any path the base URL has.
 */
package com.melnevia.network.api;

import com.melnevia.model.SuccessResponse;
import com.melnevia.settings.request.IdRequest;
import com.melnevia.settings.request.SettingsRequest;
import com.melnevia.settings.response.SettingsResponse;
import com.melnevia.screens.settings.web.settings.earn_drinks.e.InviteLink;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CardSettingsApi {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/set_default_card.json")
    Single<SuccessResponse> setDefaultCard(@Body IdRequest idRequest);

    @HTTP(method = "DELETE", path = "/api/delete_card.json", hasBody = true)
    @Headers("Accept: application/json")
    Single<SuccessResponse> deleteCard(@Body IdRequest idRequest);

    @GET("/profile/settings.json")
    Single<SettingsResponse> getSettings();

    @GET("/api/tell_a_friend")
    Single<InviteLink> getTellAFriend();

    @PUT("/api/availability")
    Single<SettingsResponse.Availability> updateAvailability(@Body SettingsRequest request);
}
