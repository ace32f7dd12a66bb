/*
 * Builds one shared wrapper around a VideoChatApi made by PlainApiClient, and turns each API call
 * into an Rx Single or Completable for callers such as VideoCallManager. Instance creation is lazy
 * and thread-checked, so every caller shares the same API object and executor. Every method except
 * createConference applies the RxTransformers scheduler transformer. createConference instead
 * subscribes on the class's own single-thread executor and delivers results on the Android main
 * thread.
 */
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

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConferenceRepository {

  private static ConferenceRepository instance;
  /**
   * Backs only createConference, so those subscriptions run one after another on this one thread,
   * in the order they were made.
   */
  private final Executor executor;

  private final VideoChatApi conferenceApi;

  private ConferenceRepository() {
    executor = Executors.newSingleThreadExecutor();
    conferenceApi = PlainApiClient.getInstance().create(VideoChatApi.class);
  }

  @NonNull
  public static ConferenceRepository getInstance() {
    // The outer check skips locking once the instance exists. The inner check stops two threads
    // that both saw null from each building an instance.
    if (instance == null) {
      synchronized (ConferenceRepository.class) {
        if (instance == null) {
          instance = new ConferenceRepository();
        }
      }
    }
    return instance;
  }

  public Single<VideoSession> fetchConferenceState(long conferenceId) {
    return conferenceApi.acceptSession(conferenceId)
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Single<Conference> fetchConferenceById(long conferenceId) {
    return conferenceApi.authorizeConference(conferenceId)
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Completable changeConferenceUser(long conferenceId, long peerId) {
    // Sends a VideoCallRequest built from peerId and the fixed strings "false" and "1" to
    // completeSession. VideoCallManager calls this last when it tears a call down.
    return conferenceApi.completeSession(conferenceId, new VideoCallRequest(peerId, "false", "1"))
        .compose(RxTransformers.applySchedulersCompletable());
  }

  public Completable closeConference(long conferenceId) {
    return conferenceApi.declineSession(conferenceId)
        .compose(RxTransformers.applySchedulersCompletable());
  }

  public Single<Conference> fetchConferenceEnd(long conferenceId) {
    return conferenceApi.endConference(conferenceId)
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Single<VideoSession> fetchSessionStatus(long conferenceId) {
    return conferenceApi.getSession(conferenceId)
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Single<Conference> createConference(long conferenceId, CallType type) {
    // Unlike the other methods, this one does not use RxTransformers, so its scheduling depends
    // only on the executor and the main-thread observer below.
    return conferenceApi.createConference(new ConferenceRequest(conferenceId, type))
        .subscribeOn(Schedulers.from(executor))
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Completable leaveConference(long conferenceId) {
    return conferenceApi.initiateRecharge(conferenceId, "")
        .compose(RxTransformers.applySchedulersCompletable());
  }

  public Single<VideoSession> fetchConferenceStatus(long conferenceId) {
    return conferenceApi.markSessionPublished(conferenceId)
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Completable endConference(long conferenceId, @Nullable Long userId) {
    // userId is passed through as given, so null reaches sendHeartbeat unchanged.
    return conferenceApi.sendHeartbeat(conferenceId, userId)
        .compose(RxTransformers.applySchedulersCompletable());
  }

  public Single<Conference> joinConference(long conferenceId, String signature) {
    return conferenceApi.startConference(conferenceId, new SignatureRequest(signature))
        .compose(RxTransformers.applySchedulersSingle());
  }

  public Single<VideoSessionResponse> updatePublishState(long conferenceId, boolean publishState) {
    // Turns the flag into the string the request carries. For example, true sends
    // VideoCallRequest(conferenceId, "true", "1") and false sends "false" in the same slot.
    String terminateOldCalls = publishState ? "true" : "false";
    return conferenceApi.createVideoChatSession(new VideoCallRequest(conferenceId, terminateOldCalls, "1"))
        .compose(RxTransformers.applySchedulersSingle());
  }
}
