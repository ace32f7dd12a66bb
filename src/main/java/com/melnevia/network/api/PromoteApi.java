/*
 * Retrofit interface for a promotion campaign on the single "/api/promote" path, where POST
 * creates it, GET reads it and DELETE removes it. It also reads a leaderboard, and each call
 * returns a Single with one parsed reply.
 */
package com.melnevia.network.api;

import com.melnevia.campaign.CampaignRequest;
import com.melnevia.campaign.CampaignResponse;
import com.melnevia.campaign.Leaderboard;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PromoteApi {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/promote")
    Single<CampaignResponse> createPromotion(@Body CampaignRequest campaignRequest);

    @GET("/api/promote")
    Single<CampaignResponse> getPromotion();

    /**
     * This DELETE sends no body but still declares a JSON Content-Type header.
     */
    @DELETE("/api/promote")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Single<CampaignResponse> deletePromotion();

    @GET("/api/leaderboard")
    Single<Leaderboard> getLeaderboard();
}
