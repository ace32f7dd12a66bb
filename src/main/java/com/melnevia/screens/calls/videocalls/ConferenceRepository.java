package com.melnevia.screens.calls.videocalls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevia.network.api.VideoChatApi;
import com.melnevia.call.model.CallType;
import com.melnevia.call.model.VideoSession;
import com.melnevia.video.request.ConferenceRequest;
import com.melnevia.video.request.SignatureRequest;
import com.melnevia.video.request.VideoCallRequest;
import com.melnevia.video.response.Conference;
import com.melnevia.video.response.VideoSessionResponse;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.util.rx.RxTransformers;

import g.b.K;
import g.b.c_2;
import g.b.e0.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Application-wide singleton that wraps VideoChatApi requests for conferences and video sessions.
 * The same instance is returned after the first getInstance call.
 */
public class ConferenceRepository {

  private static ConferenceRepository instance;
  private final Executor executor;

  private final VideoChatApi conferenceApi;

  private ConferenceRepository() {
    // A single-thread executor runs one task at a time in submission order. Only createConference
    // uses it; the other requests go through the shared RxTransformers schedulers.
    executor = Executors.newSingleThreadExecutor();
    conferenceApi = PlainApiClient.getInstance().create(VideoChatApi.class);
  }

  @NonNull
  public static ConferenceRepository getInstance() {
    if (instance == null) {
      synchronized (ConferenceRepository.class) {
        if (instance == null) {
          instance = new ConferenceRepository();
        }
      }
    }
    return instance;
  }

  public K<VideoSession> fetchConferenceState(long conferenceId) {
    return conferenceApi.getConferenceState(conferenceId)
        .n(RxTransformers.applySchedulersSingle());
  }

  public K<Conference> fetchConferenceById(long conferenceId) {
    return conferenceApi.getConference(conferenceId)
        .n(RxTransformers.applySchedulersSingle());
  }

  public c_2 changeConferenceUser(long conferenceId, long peerId) {
    // The first request field is the peer id here, while updatePublishState passes a conference id
    // in the same position.
    return conferenceApi.changeConferenceUser(conferenceId, new VideoCallRequest(peerId, "false", "1"))
        .v(RxTransformers.applySchedulersCompletable());
  }

  public c_2 closeConference(long conferenceId) {
    return conferenceApi.closeConference(conferenceId)
        .v(RxTransformers.applySchedulersCompletable());
  }

  public K<Conference> fetchConferenceEnd(long conferenceId) {
    return conferenceApi.finishConference(conferenceId)
        .n(RxTransformers.applySchedulersSingle());
  }

  public K<VideoSession> fetchSessionStatus(long conferenceId) {
    return conferenceApi.getSessionStatus(conferenceId)
        .n(RxTransformers.applySchedulersSingle());
  }

  public K<Conference> createConference(long conferenceId, CallType type) {
    return conferenceApi.createConference(new ConferenceRequest(conferenceId, type))
        .d1(b_2.b(executor))
        .I0(g.b.T.d.a_2.c());
  }

  public c_2 leaveConference(long conferenceId) {
    return conferenceApi.leaveConference(conferenceId, "")
        .v(RxTransformers.applySchedulersCompletable());
  }

  public K<VideoSession> fetchConferenceStatus(long conferenceId) {
    return conferenceApi.getConferenceStatus(conferenceId)
        .n(RxTransformers.applySchedulersSingle());
  }

  public c_2 endConference(long conferenceId, @Nullable Long userId) {
    return conferenceApi.endConference(conferenceId, userId)
        .v(RxTransformers.applySchedulersCompletable());
  }

  public K<Conference> joinConference(long conferenceId, String signature) {
    return conferenceApi.joinConference(conferenceId, new SignatureRequest(signature))
        .n(RxTransformers.applySchedulersSingle());
  }

  public K<VideoSessionResponse> updatePublishState(long conferenceId, boolean publishState) {
    // The publish flag is sent as a string: true becomes "true" and false becomes "false". It is
    // sent in the field named terminateOldCalls.
    String terminateOldCalls = publishState ? "true" : "false";
    return conferenceApi.updatePublishState(new VideoCallRequest(conferenceId, terminateOldCalls, "1"))
        .n(RxTransformers.applySchedulersSingle());
  }
}
