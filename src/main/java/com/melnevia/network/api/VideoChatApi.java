/*
 * Retrofit declarations for the video chat session and conference endpoints, each returning a
 * Single or Completable that performs its HTTP request on subscription. Sessions are created from
 * a VideoCallRequest body and then addressed by numeric id in the path for accept, decline,
 * publish, heartbeat, recharge and completion. Conferences are created from a ConferenceRequest
 * body and then authorized, started and ended by id.
 */
package com.melnevia.network.api;

import com.melnevia.call.model.VideoSession;
import com.melnevia.video.request.ConferenceRequest;
import com.melnevia.video.request.SignatureRequest;
import com.melnevia.video.request.VideoCallRequest;
import com.melnevia.video.response.Conference;
import com.melnevia.video.response.VideoSessionResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoChatApi {

    @FormUrlEncoded
    @PUT("/video_chat/sessions/{session_id}/initiate_recharge")
    Completable initiateRecharge(@Path("session_id") long sessionId, @Field("reason") String reason);

    @PUT("/video_chat/sessions/{id}/decline")
    Completable declineSession(@Path("id") long sessionId);

    /**
     * Completion sends the same VideoCallRequest body type that createVideoChatSession uses.
     */
    @PUT("/video_chat/sessions/{id}/complete")
    Completable completeSession(@Path("id") long sessionId, @Body VideoCallRequest videoCallRequest);

    @POST("/video_chat/sessions")
    Single<VideoSessionResponse> createVideoChatSession(@Body VideoCallRequest videoCallRequest);

    /**
     * conferenceId is boxed so it can be null; Retrofit omits a null query value, so the heartbeat
     * is then sent without conference_id.
     */
    @PUT("/video_chat/sessions/{session_id}/heartbeat")
    Completable sendHeartbeat(@Path("session_id") long sessionId, @Query("conference_id") Long conferenceId);

    @PUT("/video_chat/sessions/{id}/accept")
    Single<VideoSession> acceptSession(@Path("id") long sessionId);

    @PUT("/video_chat/sessions/{id}/published")
    Single<VideoSession> markSessionPublished(@Path("id") long sessionId);

    @GET("/video_chat/sessions/{session_id}")
    Single<VideoSession> getSession(@Path("session_id") long sessionId);

    @POST("/video_chat/conferences")
    Single<Conference> createConference(@Body ConferenceRequest conferenceRequest);

    @PUT("/video_chat/conferences/{conference_id}/authorize")
    Single<Conference> authorizeConference(@Path("conference_id") long conferenceId);

    @PUT("/video_chat/conferences/{id}/end")
    Single<Conference> endConference(@Path("id") long id);

    /**
     * The start call sends a SignatureRequest body along with the conference id in the path.
     */
    @PUT("/video_chat/conferences/{conferenceId}/start")
    Single<Conference> startConference(@Path("conferenceId") long conferenceId, @Body SignatureRequest signatureRequest);
}
