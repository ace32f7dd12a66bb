/*
 * Retrofit interface for user search, search defaults, suggested users, star and skip actions, and
 * a single profile. searchUsers and searchWithFilters post to the same "/api/search" path and
 * differ only in which request type Gson serializes into the body. Star and skip return
 * Completable, so only success or failure reaches the caller.
 */
package com.melnevia.network.api;

import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.UserIdList;
import com.melnevia.network.api_model.search.response.SearchPreferences;
import com.melnevia.network.api_model.search.response.SearchResponse;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.network.api_model.search.response.UserPreview;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SearchApi {

    @POST("/api/search")
    Single<SearchResponse> searchUsers(@Body SearchParametersRequest searchRequest);

    @POST("/api/search")
    Single<SearchResponse> searchWithFilters(@Body FilterSearchParametersRequest searchRequest);

    @GET("/api/search_defaults")
    Single<SearchPreferences> getSearchDefaults();

    /**
     * Gson parses the reply as a JSON array into a list of previews.
     */
    @GET("/api/perfect_phrends.json")
    Single<List<UserPreview>> getPerfectPhrends();

    @POST("/api/star")
    Completable starUser(@Body UserIdList userIdRequest);

    @POST("/api/skip")
    Completable skipUser(@Body UserIdList userIdRequest);

    /**
     * For example, userId 7 requests "/api/phrend_profile?user_id=7".
     */
    @GET("/api/phrend_profile")
    Single<SearchedUserProfile> getPhrendProfile(@Query("user_id") long userId);
}
