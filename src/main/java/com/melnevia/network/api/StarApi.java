/*
 * Retrofit endpoint declarations for star notifications, starred lists, matches and star
 * availability. Each method maps to one HTTP call, which runs when the returned Single or
 * Completable is subscribed. Every path starts with a slash, so Retrofit resolves it against the
 * host root of the base URL and drops any path in the base URL.
 */
package com.melnevia.network.api;

import com.melnevia.model.CountResponse;
import com.melnevia.starred.request.StarIdsRequest;
import com.melnevia.starred.request.UserIdRequest;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.NewStar;
import com.melnevia.starred.model.StarredAvailability;
import com.melnevia.starred.model.StarredResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StarApi {

    @GET("/api/star_notifications")
    Single<List<NewStar>> getStarNotifications();

    @GET("/api/star_notifications/count")
    Single<CountResponse> getStarNotificationCount();

    /**
     * The notification id is substituted into the path, so each dismissal is a separate PUT.
     */
    @PUT("/api/star_notification/{notification_id}/dismiss")
    Completable dismissStarNotification(@Path("notification_id") long notificationId);

    @GET("/api/starred_by_me")
    Single<List<StarredResponse>> getStarredByMe();

    /**
     * Uses the same path as getStarredByMe plus a next_id query parameter to fetch the entries
     * after a given id; getStarredMePage and getMyMatchesPage follow the same pattern.
     */
    @GET("/api/starred_by_me")
    Single<List<StarredResponse>> getStarredByMePage(@Query("next_id") long nextId);

    @GET("/api/starred_me")
    Single<List<StarredResponse>> getStarredMe();

    @GET("/api/starred_me")
    Single<List<StarredResponse>> getStarredMePage(@Query("next_id") long nextId);

    @GET("/api/my_matches")
    Single<List<MatchesResponse>> getMyMatches();

    @GET("/api/my_matches")
    Single<List<MatchesResponse>> getMyMatchesPage(@Query("next_id") long nextId);

    /**
     * The ids go in a JSON request body, with both content type headers set explicitly.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("/api/stars_available")
    Single<List<StarredAvailability>> getStarsAvailable(@Body StarIdsRequest starIdsRequest);

    /**
     * Retrofit adds one star_ids[] parameter per list element, so ids 3 and 7 give two parameters
     * and an empty list gives none.
     */
    @GET("/api/stars_available")
    Single<List<StarredAvailability>> getStarsAvailableFor(@Query("star_ids[]") List<Long> ids);

    @POST("/api/unstar")
    Completable unstar(@Body UserIdRequest userIdRequest);
}
