/*
 * Keeps the video call screen in step with the shared VideoCallManager and ConferenceRepository
 * singletons and with events from the default EventBus. attach registers on the bus, reapplies the
 * stored subscriber, publisher and media flags, and reconciles the local recharging flag with the
 * manager's hold state before resuming the call; detach pauses the call and unregisters. Bus
 * events and view callbacks then swap streams, toggle the recharge flow or show dialogs, while
 * showStreamStarted loads the conference for a session and starts it. Rx subscriptions kept in
 * disposables are cancelled by onDestroy or endCall.
 */
package com.melnevia.screens.calls.videocalls;

import com.opentok.android.Publisher;
import com.opentok.android.Subscriber;
import com.melnevia.R;
import com.melnevia.call.model.VideoSession;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.Event;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.util.LogUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPresenterImpl implements VideoCallContract.VideoSessionViewContract {

  private final VideoCallContract.VideoStreamViewContract view;
  private final VideoCallManager   callState;
  private final ConferenceRepository callRepository;
  private final EventBus              eventBus;
  /**
   * True from enterRechargeFlow until endRechargeFlow; isPublishing returns this value.
   */
  private       boolean               recharging;
  private final CompositeDisposable                   disposables = new CompositeDisposable();
  /**
   * Last subscriber and publisher handed to the view, compared by reference to avoid adding the
   * same stream twice.
   */
  private       Subscriber            subscriber;
  private       Publisher             publisher;

  CallPresenterImpl(VideoCallContract.VideoStreamViewContract view) {
    this.view = view;
    // Both are process-wide singletons, so call state outlives this presenter and is read back on
    // each attach.
    this.callState = VideoCallManager.getInstance();
    this.callRepository = ConferenceRepository.getInstance();
    eventBus = EventBus.getDefault();
  }

  private void endRechargeFlow() {
    LogUtils.logMessage(CallPresenterImpl.class, "Recharge flow ended");
    recharging = false;
    // Called from attach when the manager is no longer on hold, and on CallAcceptedEvent.
    view.hideControls();
  }

  private void startRechargeFlow() {
    LogUtils.logMessage(CallPresenterImpl.class, "Recharge flow begins");
    // showControls calls enterRechargeFlow directly, so only this path logs the start.
    enterRechargeFlow();
  }

  /**
   * Peer id and conference are stored before startCall so the manager starts with them set.
   */
  private void handleAcceptedSession(final VideoSession videoSession) throws Exception {
    callState.setPeerId(videoSession.getCallerId());
    callState.setConference(videoSession);
    callState.startCall();
  }

  private void showCallState() {
    view.setMediaEnabled(callState.isAudioEnabled(), callState.isVideoEnabled());
  }

  private void setActivePublisher(final Publisher publisher) {
    // Reference comparison: an event carrying the instance already shown is a no-op, and nothing
    // changes while the manager reports no publisher.
    if (this.publisher != publisher) {
      if (callState.hasPublisher()) {
        this.publisher = publisher;
        view.addPublisher(publisher);
      }
    }
  }

  private void setActiveSubscriber(final Subscriber subscriber) {
    if (this.subscriber != subscriber) {
      if (callState.hasSubscriber()) {
        this.subscriber = subscriber;
        view.addSubscriber(subscriber);
      }
    }
  }

  private void enterRechargeFlow() {
    recharging = true;
    // The remote stream is taken off the view while the flag is set; the video call view is only
    // shown again for incoming calls.
    view.removeSubscriber();
    if (callState.isIncomingCall()) {
      view.showVideoCall();
    }
  }

  private void loadProfile() {
    ProfileManager profileManager = ProfileManager.getInstance();
    profileManager
        .fetchCurrentUser()
        .compose(RxTransformers.applySchedulersSingle())
        .subscribe(profileManager::saveUserState, Throwable::printStackTrace);
  }

  @Override public void start() {}

  @Override public void showReconnecting() {
    callState.fetchCallStatus();
  }

  @Override public void showConnected() {
    view.onReconnected();
  }

  @Override public void showStreamStarted(final long sessionId) {
    LogUtils.logMessageWithArgs(CallPresenterImpl.class, "Accept video call with session id {}", sessionId);
    // Added to disposables so onDestroy or endCall cancels a pending fetch; errors pass through
    // handleErrorsSingle(view) before being printed.
    final Disposable disposable = callRepository.fetchConferenceState(sessionId)
                                         .compose(RxTransformers.handleErrorsSingle(view))
                                         .subscribe(this::handleAcceptedSession, Throwable::printStackTrace);
    disposables.add(disposable);
  }

  @Override public void attach() {
    // EventBus throws when an object is registered twice, hence the check.
    if (!eventBus.isRegistered(this)) eventBus.register(this);
    loadProfile();
    setActiveSubscriber(callState.getSubscriber());
    setActivePublisher(callState.getPublisher());
    showCallState();
    // Example: flag false and manager on hold starts the flow; flag true and not on hold ends it;
    // matching values change nothing.
    if (isPublishing() != callState.isOnHold()) {
      if(callState.isOnHold()) {
        startRechargeFlow();
      } else {
        endRechargeFlow();
      }
    }
    // Resumed only after streams and flow are restored on the view.
    callState.resumeCall();
  }

  @Override public void detach() {
    callState.pauseCall();
    eventBus.unregister(this);
  }

  @Override public void setAudioEnabled(final boolean enabled) {
    callState.setAudioEnabled(enabled);
  }

  @Override public void onDestroy() {
    disposables.clear();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNoInternet(Event.ProfileUpdatedEvent profileUpdatedEvent) {
    view.refresh();
  }

  /**
   * Without a thread mode these run on the thread that posts the event.
   */
  @Subscribe
  public void onRechargeCompleteEvent(PubNubEvent.CallAcceptedEvent callAcceptedEvent) {
    endRechargeFlow();
  }

  @Subscribe
  public void onRechargeInitEvent(PubNubEvent.CallDeclinedEvent callDeclinedEvent) {
    startRechargeFlow();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSessionEnd(VideoChatEvent.StreamDestroyedEvent videoSessionEvent) {
    view.showConnecting();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVideoErrorEvent(VideoChatEvent.PhrendProfileEvent event) {
    view.showVideoError(event.getProfile());
  }

  @Override public void setVideoEnabled(final boolean enabled) {
    callState.setVideoEnabled(enabled);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setPublisher(final VideoChatEvent.PublisherEvent event) {
    setActivePublisher(event.getPublisher());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void setSubscriber(final VideoChatEvent.SubscriberEvent event) {
    setActiveSubscriber(event.getSubscriber());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void showAlert(final VideoChatEvent.ErrorMessageEvent event) {
    view.showErrorDialog(event.getMessage());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void showUnfilledProfileDialog(final VideoChatEvent.CallDisconnectedEvent event) {
    view.showErrorResource(R.string.dialog_please_complete_profile_video_msg);
  }

  @Override public void endCall() {
    disposables.clear();
    // Sticky, so subscribers registering after this post still receive the event.
    eventBus.postSticky(new VideoChatEvent.CallStartedEvent());
  }

  @Override public boolean isPublishing() {
    return recharging;
  }

  @Override public void showControls() {
    showCallState();
    setActiveSubscriber(callState.getSubscriber());
    setActivePublisher(callState.getPublisher());
    // Enters the flow when on hold but never leaves it here; leaving happens in attach or on
    // CallAcceptedEvent.
    if (callState.isOnHold()) {
      enterRechargeFlow();
    }
  }
}
