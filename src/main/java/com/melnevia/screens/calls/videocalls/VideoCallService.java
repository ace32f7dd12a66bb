/*
 * Keeps a video call running in the foreground. startCallService starts the service, and
 * onStartCommand posts an ongoing notification and promotes the service to foreground. Activities
 * reach the instance through bindToService and VideoCallBinder, for instance to set the user that
 * the notification's restore intent carries. While alive, the service holds a binding to
 * PubNubService, a Firebase Performance trace and an EventBus registration, and it maps bus events
 * onto VideoCallManager calls that end, pause, hold or resume the call. StreamDestroyedEvent leads
 * to shutDown, which removes the notification and stops the service; onDestroy then releases the
 * binding, the trace and the bus registration.
 */
package com.melnevia.screens.calls.videocalls;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.NavigationEvent;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.pubnub.service.PubNubService;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

public class VideoCallService extends Service {

  private static final String PERFORMANCE_TRACE_NAME = "VIDEO_CALL_PERFORMANCE_TEST";
  private static final int FOREGROUND_NOTIFICATION_ID = 300;
  private VideoCallManager callController;
  private CompositeDisposable callTimer;
  /**
   * Set once shutDown runs, so any later start command reaching this same instance stops it again
   * instead of promoting it back to foreground.
   */
  private boolean stopRequested = false;
  private EventBus eventBus;
  private PhrendUser callListener;
  private Trace performanceTrace;
  private final VideoCallBinder binder = new VideoCallBinder();
  /**
   * Nothing is read from this connection; the binding is simply held from PubNubService.bind in
   * onCreate until unbindService in onDestroy.
   */
  private final ServiceConnection pubNubConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
  };

  /**
   * BIND_AUTO_CREATE creates the service if it is not running. Binding alone therefore runs
   * onCreate without onStartCommand, and so without a foreground notification.
   */
  public static void bindToService(Context context, ServiceConnection connection) {
    context.bindService(createIntent(context), connection, BIND_AUTO_CREATE);
  }

  private Notification buildNotification() {
    Context context = MelneviaApplication.getInstance().getApplicationContext();
    // callListener is read when the notification is built, so a listener set after that point is
    // not reflected in the restore intent.
    Intent notificationIntent = VideoCallActivity.createRestoreIntent(context, callListener);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its
    // extras with this intent's extras on each build.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    Notification notification = new NotificationCompat.Builder(context, "melnevia_channel_id")
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.ongoing_video_call))
        .setSmallIcon(R.drawable.ic_notification)
        .setOngoing(true)
        .setContentIntent(pendingIntent)
        .build();
    NotificationManager nManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    if (nManager != null) {
      CharSequence channelName = context.getString(R.string.app_name);
      // On Android O and later, a notification needs a channel whose id matches the builder's.
      // Creating a channel that already exists has no effect, so repeating this on every build is
      // harmless, and it happens before startForeground posts the notification.
      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel channel = new NotificationChannel("melnevia_channel_id", channelName,
            NotificationManager.IMPORTANCE_DEFAULT);
        nManager.createNotificationChannel(channel);
      }
    }
    return notification;
  }

  private static Intent createIntent(Context context) {
    return new Intent(context, VideoCallService.class);
  }

  public static void startCallService(Context context) {
    // startForegroundService requires the service to call startForeground soon afterwards, which
    // onStartCommand does unless a shutdown has already been requested.
    ContextCompat.startForegroundService(context, createIntent(context));
  }

  private void endCall() {
    endSession(null);
  }

  private void endSession(@Nullable Long sessionId) {
    callController.endCall(sessionId);
  }

  private void shutDown() {
    stopRequested = true;
    // Passing true also removes the ongoing notification.
    stopForeground(true);
    stopSelf();
  }

  public void setCallListener(PhrendUser callListener) {
    this.callListener = callListener;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  /**
   * EventBus's default mode runs each handler on the posting thread, so these VideoCallManager
   * calls may happen off the main thread.
   */
  @Subscribe
  public void onConferenceEndEvent(PubNubEvent.SessionDetailsEvent event) {
    callController.pauseConference(event.getId());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    PubNubService.bind(this, pubNubConnection);
    eventBus = EventBus.getDefault();
    eventBus.register(this);
    callController = VideoCallManager.getInstance();
    callTimer = new CompositeDisposable();
    performanceTrace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
    performanceTrace.start();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    unbindService(pubNubConnection);

    callTimer.clear();
    // Unregistering stops any further bus delivery to this destroyed instance.
    eventBus.unregister(this);

    // The null check together with the reset means the trace is stopped at most once.
    if (performanceTrace != null) {
      performanceTrace.stop();
      performanceTrace = null;
    }
  }

  /**
   * Because this subscription is sticky, registering in onCreate delivers the last posted
   * CallStartedEvent at once, so a start posted before the service existed still ends the call.
   * The current sticky copy is then removed so later registrants do not receive it again.
   */
  @Subscribe(sticky = true)
  public void onEndVideoCallEvent(VideoChatEvent.CallStartedEvent event) {
    endCall();
    VideoChatEvent.CallStartedEvent startedEvent = EventBus.getDefault().getStickyEvent(VideoChatEvent.CallStartedEvent.class);
    if (startedEvent != null) {
      EventBus.getDefault().removeStickyEvent(startedEvent);
    }
  }

  @Subscribe
  public void onLogoutEvent(NavigationEvent.ProfileOpenedEvent event) {
    endCall();
  }

  @Subscribe
  public void onRechargeCompleteEvent(PubNubEvent.CallAcceptedEvent event) {
    callController.resumeFromHold();
  }

  @Subscribe
  public void onRechargeInitEvent(PubNubEvent.CallDeclinedEvent balanceEvent) {
    callController.holdCall();
  }

  @Subscribe
  public void onSessionEnd(VideoChatEvent.StreamDestroyedEvent event) {
    shutDown();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Timber.d("onStartCommand %s,%s,%s", intent, flags, startId);
    // A system restart creates a new instance whose flag is false, so only start commands that
    // reach this instance after shutDown are turned away here.
    if (stopRequested) {
      shutDown();
      return START_STICKY;
    }

    Notification notification = buildNotification();
    // The fixed id means repeated start commands replace the same notification instead of adding
    // another.
    startForeground(FOREGROUND_NOTIFICATION_ID, notification);
    return START_STICKY;
  }

  @Subscribe
  public void onStopVideoCallEvent(VideoChatEvent.SessionStartedEvent event) {
    endCall();
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    // Removing the app's task, for example from recents, ends the call.
    super.onTaskRemoved(rootIntent);
    endCall();
  }

  @Subscribe
  public void onVideoSessionCompletedEvent(PubNubEvent.ConferenceIdEvent conferenceIdEvent) {
    // This is the only path that passes a session id; every other ending path goes through endCall
    // with null.
    endSession(conferenceIdEvent.getId());
  }

  @Subscribe
  public void onVideoSessionDeclinedEvent(PubNubEvent.ConferenceStartedEvent conferenceStartedEvent) {
    endCall();
  }

  @Subscribe
  public void onVideoSessionMissEvent(PubNubEvent.ConferenceEndedEvent conferenceEndedEvent) {
    endCall();
  }

  /**
   * Local binder: getService hands out this instance directly, which works only for clients in the
   * same process.
   */
  public class VideoCallBinder extends Binder {
    public VideoCallService getService() {
      return VideoCallService.this;
    }
  }
}
