/*
 * Drives one OpenTok call for the whole app from a single shared instance. startCall builds a
 * Publisher, posts it on the EventBus and connects a Session, which publishes once connected and
 * subscribes to the first remote stream. On the side that is not awaiting a receiver, a connected
 * subscriber triggers publishConference: the server creates a conference, and its JSON is signaled
 * to the peer. The awaiting side signs that JSON with a SHA-1 hash, and the other side then joins
 * with that signature. Five id sets keep joins, restarts and ends of overlapping conferences
 * apart, and endCallInternal tears everything down and clears them.
 */
package com.melnevia.screens.calls.videocalls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.model.profile.error.VideoApiError;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.CallType;
import com.melnevia.call.model.VideoSession;
import com.melnevia.video.response.Conference;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.event.Event;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.data.ProfileManager;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.Crypto;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.LogErrorObserver;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.EmptyCompletableObserver;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import retrofit2.HttpException;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;

/**
 * Single instance application-scoped video call manager.
 * Cannot manage more than one video chat at the same time.
 *
 * Maintains lifecycle of the {@link com.opentok.android.Session} and {@link com.opentok.android.Publisher},
 * {@link com.opentok.android.Subscriber} for the current call session.
 *
 * Activities can subscribe to video chat events by using {@link org.greenrobot.eventbus.EventBus}.
 */
@SuppressLint("CheckResult")
public class VideoCallManager {

  private static VideoCallManager instance;

  private static final int STATE_ACTIVE = 1;
  private static final int STATE_NONE = 0;

  private final Gson gson;
  /**
   * Failures reported by ConferenceSessionManager go to handleFailure, which hangs up and posts
   * the reason as an ApiError.
   */
  private final ConferenceSessionManager.ConferenceErrorListener failureListener = this::handleFailure;
  /**
   * Shared by joinConference and every ConferenceSessionManager built here, so their request
   * errors all go through handleError.
   */
  private final Consumer<Throwable> errorHandler = this::handleError;

  private final ConferenceRepository repository;

  /**
   * Ids whose restart was asked for while a join was still in flight. restartIfDeferred ends them
   * once that join terminates.
   */
  private final Set<Long> deferredIds = new HashSet<>();
  /**
   * Ids with a fetchConferenceEnd request in flight. joinConference and restartConference skip
   * these ids.
   */
  private final Set<Long> endingIds = new HashSet<>();
  /**
   * Ids ended successfully by restartConference. joinConference refuses to join them again.
   */
  private final Set<Long> endedIds = new HashSet<>();
  /**
   * Ids returned by createConference. When this holds more than one id, endOtherConferences ends
   * all of them except the newest.
   */
  private final Set<Long> joinedIds = new HashSet<>();
  /**
   * Ids with a joinConference request in flight. Restarts for these ids are deferred rather than
   * run at once.
   */
  private final Set<Long> startingIds = new HashSet<>();

  /**
   * isAwaitingReceiver on this session decides which token connectSession uses and whether this
   * side signs conferences or joins them.
   */
  private VideoSession conference;
  /**
   * Logged on session events and sent with changeConferenceUser when a call ends.
   */
  private long peerId;

  private Publisher publisher;
  private Subscriber subscriber;
  private Session session;

  private ConferenceSessionManager activeConference;

  /**
   * True from subscription until termination of a createConference request, so
   * startPublishIfNeeded does not start a second one.
   */
  private boolean publishRequested = false;
  private boolean onHold;
  /**
   * Set by fetchCallStatus and cleared by endCallInternal.
   */
  private boolean ending;

  /**
   * Only ever 0 or 1 here. Zero means enabled, and the count is kept apart from the publisher's
   * own flags so hold and pause can be undone.
   */
  private int videoMuteCount = 0;
  private int audioMuteCount = 0;

  private VideoCallManager() {
    repository = ConferenceRepository.getInstance();
    gson = GsonProvider.getGson();
  }

  /**
   * Requires activeConference and conference to be set, which onSignalReceived ensures before
   * calling this. Signals are accepted on the awaiting side, or when the id matches the current
   * conference. The awaiting side signs an unsigned conference with SHA-1 of secretForCaller
   * followed by the id, so secret "ab" and id 42 hash "ab42". It then signals the signed JSON back
   * and starts refreshing. The other side joins as soon as a signed conference arrives.
   */
  private void handleConferenceSignal(Session session, String json) {
    Conference signaledConference = gson.fromJson(json, Conference.class);
    long currentConferenceId = activeConference.getConferenceId();
    boolean isIncoming = conference.isAwaitingReceiver();
    if (isIncoming || signaledConference.getId() == currentConferenceId) {
      activeConference.setConference(signaledConference);
      if (isIncoming) {
        // A conference that already has a signature is neither signed again nor sent again.
        if (!TextUtils.isEmpty(signaledConference.getSignature())) {
          return;
        }
        long conferenceId = signaledConference.getId();
        String saltyHash = conference.getSecretForCaller() + conferenceId;
        try {
          String signature = Crypto.sha1(saltyHash);
          signaledConference.setSignature(signature);
          String signedConference = gson.toJson(signaledConference);
          session.sendSignal(null, signedConference);
          activeConference.startRefresh();
        } catch (NoSuchAlgorithmException nsae) {
          nsae.printStackTrace();
        }
      } else if (!TextUtils.isEmpty(signaledConference.getSignature())) {
        joinConference(signaledConference.getId(), signaledConference.getSignature());
      }
    }
  }

  public static boolean isVideoCallActive() {
    return instance != null && instance.conference != null && instance.conference.isInProgress();
  }

  private void postPublisherReady(Publisher publisher) {
    EventBus.getDefault().post(new VideoChatEvent.PublisherEvent(publisher));
  }

  /**
   * True only on the non-awaiting side, with an active session and a conference manager. Mute
   * changes restart the conference only then.
   */
  private boolean isConferenceReady() {
    return conference != null && !conference.isAwaitingReceiver() && activeConference != null && conference.isActive();
  }

  private void postSubscriberReady(Subscriber subscriber) {
    EventBus.getDefault().post(new VideoChatEvent.SubscriberEvent(subscriber));
  }

  /**
   * Uses the receiver token when the session is not awaiting a receiver, and the caller token
   * otherwise.
   */
  private void connectSession() {
    String apiKey = conference.getApiKey();
    String sessionId = conference.getTokboxSessionId();
    String token = !conference.isAwaitingReceiver()
        ? conference.getTokenForReceiver().getTokboxTokenId()
        : conference.getTokenForCaller().getTokboxTokenId();
    final Context context = MelneviaApplication.getInstance();

    // Initialize a new Session with Camera2 capture disabled
    session = new Session.Builder(context, apiKey, sessionId)
        .sessionOptions(new Session.SessionOptions() {
          @Override
          public boolean isCamera2Capable() {
            return false;
          }
        })
        .build();

    session.setSessionListener(new Session.SessionListener() {

      @Override
      public void onConnected(Session session) {

        // startCall creates the publisher before calling connectSession, so the publisher normally
        // exists by the time this runs.
        if (publisher != null) {
          VideoCallManager.this.session.publish(publisher);
          publisher.startPreview();
          LogUtils.logMessageWithArgs(VideoCallPresenter.class, "Video session connected with {}", peerId);
        }
      }

      @Override
      public void onDisconnected(Session session) {
        // Any disconnect ends the whole call through endCall(null).
        hangUp();
        LogUtils.logMessageWithArgs(VideoCallPresenter.class, "Video session disconnected with {}", peerId);
      }

      @Override
      public void onStreamReceived(Session session, Stream stream) {

        // Without a publisher, the stream is left unsubscribed and a non-fatal report is recorded
        // instead.
        if (publisher == null) {
          reportNullPublisher();
          return;
        }

        if (publisher.getStream() == null || !stream.equals(publisher.getStream())) {
          // Subscribe to the remote stream. When the subscriber connects, the
          // onConnected(SubscriberKit) method of the SubscriberKit.SubscriberListener interface is called.
          subscribeToStream(stream);
        } else {
          // Own stream: a subscriber is built but not subscribed
          Subscriber subscriber = new Subscriber.Builder(context, stream).build();
        }

        publisher.startPreview();
      }

      @Override
      public void onStreamDropped(Session session, Stream stream) {
        Timber.v("OpenTok, Stream dropped");
      }


      @Override
      public void onError(Session session, OpentokError opentokError) {
        Timber.w("OpenTok, onError %s", opentokError.getMessage());
        LogUtils.logMessageWithArgs(VideoCallPresenter.class, "Open tok error {}", opentokError.getMessage());
      }
    });

    // Both listeners are attached before connect, so no early connection or signal callback is
    // missed.
    session.setSignalListener(this::onSignalReceived);
    session.connect(token);
  }

  private void postErrorMessage(String msg) {
    EventBus.getDefault().post(new VideoChatEvent.ErrorMessageEvent(msg));
  }

  private void postBusy() {
    EventBus.getDefault().post(new VideoChatEvent.StreamCreatedEvent());
  }

  private void markEndingId(long conferenceId, Disposable disposable) throws Exception {
    endingIds.add(conferenceId);
  }

  private void postNotReachable() {
    EventBus.getDefault().post(new VideoChatEvent.CallDisconnectedEvent());
  }

  /**
   * Skips ids that are being ended or are already ended. Success hands the signed conference to
   * activateConference, and errors go to handleError.
   */
  private void joinConference(long conferenceId, String signature) {
    if (endingIds.contains(conferenceId) || endedIds.contains(conferenceId)) {
      return;
    }
    startingIds.add(conferenceId);
    // removeStartingId runs before resumeDeferred. If the id were still in startingIds, the
    // deferred restart would be deferred again instead of ending the conference.
    repository
        .joinConference(conferenceId, signature)
        .doAfterTerminate(() -> {
          removeStartingId(conferenceId);
          resumeDeferred(conferenceId);
        })
        .subscribe(this::activateConference, errorHandler);
  }

  private void unmarkEndingId(long conferenceId) throws Exception {
    endingIds.remove(conferenceId);
  }

  /**
   * Requires a publisher. It copies the mute counts onto the publisher's tracks, for example
   * audioMuteCount 1 stops publishing audio.
   */
  private void applyMuteState() {
    publisher.setPublishVideo(isVideoEnabled());
    publisher.setPublishAudio(isAudioEnabled());
  }

  private void clearPublishRequested() throws Exception {
    publishRequested = false;
  }

  /**
   * Records the new id and ends any other joined ids. It then creates or updates the conference
   * manager and signals the conference JSON so the awaiting side can sign it.
   */
  private void initConference(Conference conference) throws Exception {
    joinedIds.add(conference.getId());
    endOtherConferences(conference.getId());
    if (activeConference == null) {
      activeConference = new ConferenceSessionManager(conference, this.conference, errorHandler, failureListener);
    } else {
      activeConference.setCallSession(this.conference);
      activeConference.setConference(conference);
    }
    LogUtils.logMessageWithArgs(VideoCallManager.class,
        "Init conference with id = {} and type {}", conference.getId(), conference.getConferenceTypeDisplayName());
    String body = GsonProvider.getGson().toJson(conference);
    session.sendSignal(null, body);
  }

  private void markPublishRequested(Disposable disposable) throws Exception {
    publishRequested = true;
  }

  private void handleFailure(String reason) {
    Timber.v("onFailed, %s", reason);
    hangUp();
    postFailure(new ApiError(reason));
  }

  /**
   * With no network, an IOException only posts a network event. Any other error that is not an
   * HttpException stops here. An HTTP error body with no errorCode shows its error text. A known
   * errorCode maps to a busy, unreachable or private-account event, and any other code shows the
   * error text.
   */
  private void handleError(Throwable handleError) throws Exception {
    handleError.printStackTrace();

    if (handleError instanceof IOException) {
      if (!NetworkUtils.isNetworkConnected()) {
        postNetworkError();
        return;
      }
    }

    // Only HTTP errors carry an error body
    if (!(handleError instanceof HttpException)) {
      return;
    }
    HttpException responseException = (HttpException) handleError;

    VideoApiError error = ApiErrors.parseErrorResponse(
        PlainApiClient.getInstance(), responseException.response(), VideoApiError.class);

    Timber.e("Error: %s", error);

    if (error == null) {
      handleError.printStackTrace();
      return;
    }

    // Error not present in errorCode
    if (TextUtils.isEmpty(error.getErrorCode())) {
      if (!TextUtils.isEmpty(error.getError())) {
        postErrorMessage(error.getError());
      }
    } else {
      Context context = MelneviaApplication.getInstance().getApplicationContext();

      switch (error.getErrorCode()) {
        case "caller_cant_video:busy_on_video_call":
          postBusy();
          break;
        case "caller_cant_video_receiver:cant_initiate_contact":
          // A public profile gets the not-reachable message. Otherwise a completed profile gets
          // the private-account message, and anything else posts CallDisconnectedEvent.
          PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
          if (currentUser.hasPublicProfile()) {
            postErrorMessage(context.getString(R.string.dialog_this_person_not_reachable));
          } else if (currentUser.hasProfileCompletedStatus()) {
            postErrorMessage(context.getString(R.string.dialog_account_is_private_for_video_msg));
          } else {
            postNotReachable();
          }
          break;

        default:
          if (!TextUtils.isEmpty(error.getError())) {
            postErrorMessage(error.getError());
          }
          break;
      }

    }
  }

  private void handleSessionStatus(VideoSession updated) throws Exception {
    if (!updated.isActive()) {
      hangUp();
    }
  }

  /**
   * The loaded session itself is ignored. Success only means the call can start.
   */
  private void onCallStatusLoaded(VideoSession videoSession) throws Exception {
    startCall();
  }

  /**
   * Only an HTTP 500 does anything: it posts a generic server error and still starts the call.
   * Every other error is just printed.
   */
  private void handleStartError(Context context, Throwable error) throws Exception {
    error.printStackTrace();

    if (!(error instanceof HttpException)) {
      return;
    }
    HttpException responseException = (HttpException) error;

    if (responseException.code() == 500) {
      ApiError apiError = new ApiError(context.getString(R.string.error_server_generic));
      EventBus.getDefault().post(new Event.ProfileEvent(apiError));
      startCall();
    }
  }

  /**
   * The first signal builds the conference manager from its JSON. Later signals only refresh the
   * manager's session before the signal is handled.
   */
  private void onSignalReceived(Session session, String type, String json, Connection from) {
    Timber.d("OpenTok, onSignalReceived, s = %s, json = %s", type, json);
    if (activeConference == null) {
      activeConference = new ConferenceSessionManager(json, conference, errorHandler, failureListener);
    } else {
      activeConference.setCallSession(conference);
    }
    handleConferenceSignal(session, json);
  }

  private void removeStartingId(long conferenceId) throws Exception {
    startingIds.remove(conferenceId);
  }

  private void resumeDeferred(long conferenceId) throws Exception {
    restartIfDeferred(conferenceId);
  }

  /**
   * Requires activeConference, which the signal that led to this join has already set.
   */
  private void activateConference(Conference conference) throws Exception {
    activeConference.setConference(conference);
    activeConference.startRefresh();
    LogUtils.logMessageWithArgs(ConferenceSessionManager.class,
        "Start conference with id = {} and type {}", conference.getId(), conference.getConferenceTypeDisplayName());
  }

  /**
   * When the subscriber connects, it is posted to the UI. The non-awaiting side then asks the
   * server for a conference.
   */
  private void subscribeToStream(Stream stream) {
    final Context context = MelneviaApplication.getInstance().getApplicationContext();
    subscriber = new Subscriber.Builder(context, stream).build();
    subscriber.setSubscriberListener(new SubscriberKit.SubscriberListener() {
      @Override
      public void onConnected(SubscriberKit subscriberKit) {
        postSubscriberReady(subscriber);
        if (!conference.isAwaitingReceiver()) {
          publishConference();
        }
      }

      @Override
      public void onDisconnected(SubscriberKit subscriberKit) {
      }

      @Override
      public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
      }
    });
    // Renders the remote video filling its view.
    subscriber.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
    session.subscribe(subscriber);
  }

  /**
   * Builds a diagnostic message: with no session, for example, it reads "Publisher is null when
   * videoSession is null = true, status = ."
   */
  private void reportNullPublisher() {
    String errorMessage = "Publisher is null when " +
        "videoSession is " + "null = " + (conference == null) + ", " +
        "status = " + (conference != null && conference.getStatus() != null ? conference.getStatus().toString() : "") +
        ".";
    NullPointerException exception = new NullPointerException(errorMessage);
    FirebaseCrashlytics.getInstance().recordException(exception);
    Timber.e(exception);
  }

  /**
   * Acts only when the flag actually changes. A ready conference is then restarted so
   * publishConference creates it again with the new type, for example AUDIO once video is off
   * while audio stays on.
   */
  private void setPublishVideoEnabled(boolean enabled) {
    if (publisher != null && publisher.getPublishVideo() != enabled) {
      publisher.setPublishVideo(enabled);
      if (isConferenceReady()) {
        restartCurrentConference();
      }
    }
  }

  /**
   * Id -1 means there is no conference yet, so it only publishes if asked and no request is
   * pending. An id still being joined is deferred. Otherwise the conference is ended, with the id
   * marked as ending while the request runs. On success the id moves from joined to ended, and if
   * callAfter is set the manager is reset and a new conference is published.
   */
  private void restartConference(final long conferenceId, final boolean callAfter) {
    if (endingIds.contains(conferenceId)) {
      return;
    }
    if (conferenceId == -1) {
      startPublishIfNeeded(callAfter);
      return;
    }
    if (startingIds.contains(conferenceId)) {
      deferRestart(conferenceId, callAfter);
      return;
    }
    repository
        .fetchConferenceEnd(conferenceId)
        .doOnSubscribe(disposable -> markEndingId(conferenceId, disposable))
        .doAfterTerminate(() -> unmarkEndingId(conferenceId))
        .subscribe(new DisposableSingleObserver<Conference>() {
          @Override
          public void onError(Throwable error) {
            Timber.e(error, "Failed to end the conference with id = " + conferenceId);
          }

          @Override
          public void onSuccess(Conference conference) {
            LogUtils.logMessageWithArgs(VideoCallManager.class,
                "Restart. End conference with id = {} and type {}, duration was {} seconds",
                conference.getId(),
                conference.getConferenceTypeDisplayName(),
                conference.getDurationInSeconds());
            joinedIds.remove(conferenceId);
            endedIds.add(conferenceId);
            if (!callAfter) {
              return;
            }
            if (activeConference != null) {
              activeConference.reset();
            }
            publishConference();
          }
        });
  }

  /**
   * A new conference is published at once if asked. The old id is ended later, without
   * republishing, by restartIfDeferred.
   */
  private void deferRestart(long conferenceId, boolean callAfter) {
    deferredIds.add(conferenceId);
    if (callAfter) {
      publishConference();
    }
  }

  private void restartIfDeferred(long conferenceId) {
    if (deferredIds.contains(conferenceId)) {
      restartConference(conferenceId, false);
    }
  }

  private void postFailure(ApiError error) {
    EventBus.getDefault().post(new VideoChatEvent.PhrendProfileEvent(error));
  }

  /**
   * With one joined id or none there is nothing to end. Otherwise every other id is ended without
   * publishing again.
   */
  private void endOtherConferences(long currentConferenceId) {
    if (joinedIds.size() <= 1) {
      return;
    }
    for (long joined : joinedIds) {
      if(joined != currentConferenceId) {
        restartConference(joined, false);
      }
    }
  }

  private void postNetworkError() {
    EventBus.getDefault().post(new Event.ProfileUpdatedEvent());
  }

  /**
   * With no active session, this only posts the ended event. A callId that does not match the
   * current session is ignored. Otherwise it resets state, marks the session ENDED, tears down the
   * manager and OpenTok objects, clears all id sets, and reports the end to the server.
   */
  private Completable endCallInternal(@Nullable Long callId) {
    if (conference == null || !conference.isActive()) {
      postCallEnded();
      return Completable.complete();
    }
    if (callId != null && conference.getId() != callId) {
      return Completable.complete();
    }
    ending = false;
    onHold = false;

    videoMuteCount = 0;
    audioMuteCount = 0;

    conference.setStatus(CallStatus.ENDED);

    if (activeConference != null) {
      activeConference.endConference();
      activeConference.stopRefresh();
      activeConference = null;
    }

    if (session != null) {
      // Listeners are removed first, so the disconnect below cannot call back into hangUp through
      // onDisconnected.
      session.setSessionListener(null);
      session.setSignalListener(null);
      if (publisher != null) {
        session.unpublish(publisher);
        publisher.destroy();
        publisher = null;
      }
      if (subscriber != null) {
        session.unsubscribe(subscriber);
        subscriber.setSubscriberListener(null);
        subscriber.destroy();
        subscriber = null;
      }
      session.disconnect();
    }

    deferredIds.clear();
    endingIds.clear();
    endedIds.clear();
    joinedIds.clear();
    startingIds.clear();

    // Server errors are swallowed, and the ended event is posted whether or not the report
    // succeeds.
    return repository
        .changeConferenceUser(conference.getId(), peerId)
        .doFinally(this::postCallEnded)
        .onErrorComplete();
  }

  @NonNull
  public static VideoCallManager getInstance() {
    if (instance == null) {
      synchronized (VideoCallManager.class) {
        if (instance == null) {
          instance = new VideoCallManager();
        }
      }
    }
    return instance;
  }

  private void postCallEnded() {
    EventBus.getDefault().post(new VideoChatEvent.StreamDestroyedEvent());
  }

  /**
   * Does nothing unless a publisher exists and publishes at least one track. Video makes the type
   * VIDEO; audio alone makes it AUDIO. Errors are only printed.
   */
  private void publishConference() {
    if (publisher != null && (publisher.getPublishVideo() || publisher.getPublishAudio())) {
      CallType callType = publisher.getPublishVideo() ? CallType.VIDEO : CallType.AUDIO;
      repository
          .createConference(conference.getId(), callType)
          .doOnSubscribe(disposable -> markPublishRequested(disposable))
          .doAfterTerminate(() -> clearPublishRequested())
          .subscribe(conference -> initConference(conference), Throwable::printStackTrace);
    }
  }

  private void startPublishIfNeeded(boolean publish) {
    if (publish && !publishRequested) {
      publishConference();
    }
  }

  /**
   * With no conference manager there is nothing to end, so a conference is simply published.
   */
  private void restartCurrentConference() {
    if (activeConference == null) {
      publishConference();
      return;
    }
    restartConference(activeConference.getConferenceId(), true);
  }

  /*   Accessors */

  public boolean isAudioEnabled() {
    // Reports the mute count, not the publisher, so the value holds even while on hold or with no
    // publisher.
    return audioMuteCount == 0;
  }

  public void setEnding(boolean ending) {this.ending = ending;}

  boolean isEnding() {return ending;}

  void setPeerId(long peerId) {
    this.peerId = peerId;
  }

  boolean isOnHold() {
    return onHold;
  }

  void setConference(VideoSession conference) {
    this.conference = conference;
  }

  boolean isIncomingCall() {
    return conference != null && conference.isAwaitingReceiver();
  }

  public boolean isVideoEnabled() {
    return videoMuteCount == 0;
  }

  boolean hasPublisher() {
    return publisher != null;
  }

  boolean hasSubscriber() {
    return subscriber != null;
  }

  void pauseConference(long conferenceId) {
    if (activeConference != null && activeConference.getConferenceId() == conferenceId) {
      activeConference.endConference();
    }
  }


  public void hangUp() {
    endCall(null);
  }

  /*   UI Lifecycle */
  /*
    Does not destroy the call completely
    The session is still valid
                       */

  public void pauseCall() {
    // Turning video off may restart the conference as AUDIO. videoMuteCount is left untouched, so
    // resumeCall can turn video back on.
    setPublishVideoEnabled(false);

    if (session != null) {
      session.onPause();
    }

    if (publisher != null) {
      publisher.onPause();
    }
  }

  /**
   * The returned Completable is subscribed with an empty observer, so any outcome is ignored.
   */
  public void endCall(Long callId) {
    endCallInternal(callId).subscribe(new EmptyCompletableObserver());
  }

  /**
   * Requires a publisher and a session. The mute counts, left untouched by holdCall, bring back
   * the tracks the user had on.
   */
  void resumeFromHold() {
    onHold = false;
    applyMuteState();
    if (!conference.isAwaitingReceiver()) {
      publishConference();
    }
  }

  public Completable endCallAsync() {
    return endCallInternal(null);
  }

  /**
   * Requires a conference manager and a publisher. The awaiting side resets its conference, the
   * other side ends it, and then both tracks stop publishing.
   */
  void holdCall() {
    onHold = true;
    if (conference.isAwaitingReceiver()) {
      activeConference.reset();
    } else {
      activeConference.endConference();
    }
    publisher.setPublishVideo(false);
    publisher.setPublishAudio(false);
  }

  public void resumeCall() {

    if (session != null) {
      session.onResume();
    }

    if (publisher != null) {
      publisher.onResume();
      // Brings the publisher's video flag back in line with the mute count after a pause.
      setPublishVideoEnabled(isVideoEnabled());
    }

    if (videoMuteCount == 0) {
      setPublishVideoEnabled(true);
    }

    // For an active session, the server status is checked, and hangUp runs if the server no longer
    // reports it active.
    if (conference != null && conference.isActive()) {
      repository
          .fetchSessionStatus(conference.getId())
          .doOnSuccess(this::handleSessionStatus)
          .flatMapCompletable(videoSessionResponse -> Completable.complete())
          .subscribe(new LogErrorObserver("Failed to get session."));
    }
  }

  /*   Call State */

  Publisher getPublisher() {
    return publisher;
  }

  void setAudioEnabled(boolean enabled) {
    // The count is updated even with no publisher, so a later applyMuteState uses it.
    audioMuteCount = enabled ? 0 : 1;
    if (publisher == null) {
      return;
    }
    publisher.setPublishAudio(enabled);
    // The restart is needed only while video is off, because then audio alone decides whether an
    // AUDIO conference exists at all.
    if (!isVideoEnabled() && isConferenceReady()) {
      restartCurrentConference();
    }
  }

  Subscriber getSubscriber() {
    return subscriber;
  }

  void setVideoEnabled(boolean enabled) {
    videoMuteCount = enabled ? 0 : 1;
    setPublishVideoEnabled(enabled);
  }

  public void fetchCallStatus() {
    // Marks the call as ending before anything else. With no session, it hangs up, which posts the
    // ended event.
    ending = true;
    if(conference == null){
      hangUp();
      return;
    }
    Context context = MelneviaApplication.getInstance().getApplicationContext();
    repository.fetchConferenceStatus(conference.getId()).subscribe(
        conference -> onCallStatusLoaded(conference), error -> handleStartError(context, error));
  }

  /**
   * Must run before anything that uses the publisher. The GLSurfaceView preview is drawn on top of
   * other surfaces. Mute state is applied before the UI receives the publisher, and the session
   * connects last because its onConnected callback publishes this publisher.
   */
  void startCall() {
    final Context context = MelneviaApplication.getInstance().getApplicationContext();
    // Create a new Publisher with audio and video tracks, high resolution at 15 fps
    publisher = new Publisher.Builder(context)
        .audioTrack(true)
        .resolution(Publisher.CameraCaptureResolution.HIGH)
        .frameRate(Publisher.CameraCaptureFrameRate.FPS_15)
        .videoTrack(true)
        .build();

    if (publisher.getView() instanceof GLSurfaceView) {
      ((GLSurfaceView) publisher.getView()).setZOrderOnTop(true);
    }
    applyMuteState();
    // Notify UI layer that publisher is ready
    postPublisherReady(publisher);

    connectSession();
  }

}
