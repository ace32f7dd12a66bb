/*
 * Retrofit interface that sends feedback text and reads a rating status.
 */
package com.melnevia.network.api;

import com.melnevia.rating.ShowRatingStatusResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FeedbackApi {

    /**
     * The text is sent as a form-encoded field named feedback, not as JSON.
     */
    @FormUrlEncoded
    @POST("/api/report_feedback")
    Completable reportFeedback(@Field("feedback") String feedback);

    @GET("/api/earned_or_called")
    Single<ShowRatingStatusResponse> getEarnedOrCalled();
}
