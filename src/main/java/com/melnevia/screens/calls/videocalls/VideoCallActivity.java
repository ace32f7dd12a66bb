/*
 * Hosts the VideoCallFragment and starts, accepts or restores calls through intents built by its
 * static methods. onCreate binds to VideoCallService when the manager reports isEnding; otherwise
 * it posts StreamDestroyedEvent, opens the splash screen and finishes. It then reuses a restored
 * fragment or creates one from the intent extras, caching the user read from the intent. Once the
 * service connects, the user is set as its call listener and the service is started; the binding
 * is released in onDestroy. onNewIntent forwards new messages to the fragment or replaces this
 * activity when a fresh call is requested.
 */
package com.melnevia.screens.calls.videocalls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.splash.SplashActivity;
import com.melnevia.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class VideoCallActivity extends BaseActivity {

  private static final String EXTRA_USER_TO_CALL = "user_to_call";
  private static final String EXTRA_SESSION_ID = "session_id";
  /**
   * Set and cleared by serviceConnection2; onDestroy unbinds only while it is true.
   */
  private boolean serviceBound = false;
  /**
   * Intent extra keys shared by the static intent builders and the getters below.
   */
  private static final String EXTRA_FCM_MESSAGE = "FCM_MESSAGE";
  private static final String EXTRA_SHOULD_RESTORE = "EXTRA_SHOULD_RESTORE";
  private static final String EXTRA_IS_NEW = "EXTRA_IS_NEW";
  private static final String EXTRA_WAS_DEVICE_TURNED_OFF = "EXTRA_WAS_DEVICE_TURNED_OFF";
  private static final String KEY_VIDEO_CALL_FRAGMENT = "KEY_VIDEO_CALL_FRAGMENT";
  /**
   * Filled lazily from the intent by getPhrendUser2.
   */
  private PhrendUser phrendUser;
  private VideoCallFragment fragment;

  private boolean wasDeviceTurnedOff() {
    return getIntent().getBooleanExtra(EXTRA_WAS_DEVICE_TURNED_OFF, false);
  }

  @Override protected boolean shouldSetupNotifications() {
    return false;
  }

  /**
   * Does nothing; messages during a call reach the fragment through openWithNewMessage and
   * onNewIntent instead.
   */
  @Override protected void showNewMessageDialog(FcmMessage fcmMessage, Bundle bundle) {

  }

  public static void openWithNewMessage(Context context, FcmMessage fcmMessage) {
    FirebaseCrashlytics.getInstance().log("Receive new message during call");
    // REORDER_TO_FRONT brings a running instance forward, so the message arrives in onNewIntent.
    context.startActivity(new Intent(context, VideoCallActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        .putExtra(EXTRA_FCM_MESSAGE, fcmMessage));
  }

  public static void startNewCall(Context context, PhrendUser phrendUser) {
    FirebaseCrashlytics.getInstance().log("Init new call");
    // A null user stops here with a toast and a recorded exception, so no activity starts.
    if (phrendUser == null) {
      FirebaseCrashlytics.getInstance()
                         .recordException(new Exception("Unable to init and start video call with null phrend user"));
      Toast.makeText(context, context.getString(R.string.error_phrend_is_null), Toast.LENGTH_SHORT).show();
      return;
    }

    Intent intent = new Intent(context, VideoCallActivity.class);
    intent.putExtra(EXTRA_USER_TO_CALL, phrendUser);
    // EXTRA_IS_NEW makes a running instance finish and restart with this intent in onNewIntent.
    intent.putExtra(EXTRA_IS_NEW, true);
    context.startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded to every attached fragment after the activity handles them.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame_fragment);


    if (VideoCallManager.getInstance().isEnding()) {
      VideoCallService.bindToService(this, serviceConnection2);
    } else {
      // finish() does not return from onCreate, so the fragment setup below still runs in this
      // branch.
      EventBus.getDefault().post(new VideoChatEvent.StreamDestroyedEvent());
      startActivity(new Intent(VideoCallActivity.this, SplashActivity.class));
      finish();
    }

    Fragment callFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    // After recreation the FragmentManager restores the fragment in the container, so it is reused
    // rather than added again.
    if (callFragment != null) {
      fragment = (VideoCallFragment) callFragment;
      return;
    }
    // Only recorded; the fragment is still created with a null user.
    if (getPhrendUser2() == null) { FirebaseCrashlytics.getInstance().recordException(new Exception("Start Call with null phrend user")); }
    fragment = VideoCallFragment.newInstance(getPhrendUser2(), getSessionId(), shouldRestore(), wasDeviceTurnedOff());
    addFragment(fragment, R.id.fragment_container);
  }

  private PhrendUser getPhrendUser2() {
    if (phrendUser == null) {
      // Read once; later calls return the cached value even if the intent changes.
      phrendUser = (PhrendUser) getIntent().getSerializableExtra(EXTRA_USER_TO_CALL);
    }
    if (phrendUser == null) {
      LogUtils.logDebug(VideoCallActivity.class, "getPhrendUser(), mPhrendUser is null");
    }
    return phrendUser;
  }

  /**
   * Carries no session id or EXTRA_IS_NEW, so the fragment sees session id 0 and restore set to
   * true.
   */
  public static Intent createRestoreIntent(Context context, PhrendUser phrendUser) {
    return new Intent(context, VideoCallActivity.class)
        .putExtra(EXTRA_USER_TO_CALL, phrendUser)
        .putExtra(EXTRA_SHOULD_RESTORE, true);
  }

  private long getSessionId() {
    // 0 when absent, as for startNewCall and restore intents.
    return getIntent().getLongExtra(EXTRA_SESSION_ID, 0);
  }

  private boolean shouldRestore() {
    return getIntent().getBooleanExtra(EXTRA_SHOULD_RESTORE, false);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (serviceBound) {
      unbindService(serviceConnection2);
    }
  }

  public static void acceptIncomingCall(Context context, PhrendUser phrendUser, long sessionId, boolean deviceTurnedOff) {
    FirebaseCrashlytics.getInstance().log("Accept incoming call");
    if (phrendUser == null) {
      FirebaseCrashlytics.getInstance()
                         .recordException(new Exception("Unable to accept incoming video call with null phrend user"));
      Toast.makeText(context, context.getString(R.string.error_phrend_is_null), Toast.LENGTH_SHORT).show();
      return;
    }
    Intent intent = new Intent(context, VideoCallActivity.class);
    intent.putExtra(EXTRA_USER_TO_CALL, phrendUser);
    intent.putExtra(EXTRA_SESSION_ID, sessionId);
    intent.putExtra(EXTRA_IS_NEW, true);
    // Unlike startNewCall, also passes the session id and whether the device was turned off.
    intent.putExtra(EXTRA_WAS_DEVICE_TURNED_OFF, deviceTurnedOff);

    context.startActivity(intent);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent.hasExtra(EXTRA_FCM_MESSAGE)) {
      FcmMessage fcmMessage = (FcmMessage) intent.getSerializableExtra(EXTRA_FCM_MESSAGE);
      fragment.handleNewMessage(fcmMessage);
    } else if (intent.getBooleanExtra(EXTRA_IS_NEW, false)) {
      // The current instance is replaced by a fresh one built from the same intent; intents with
      // neither extra are ignored.
      finish();
      startActivity(intent);
    }
  }

  @Override public void onBackPressed() {
    // Back ends the call through the fragment instead of the default finish.
    fragment.endCall();
  }

  private final ServiceConnection serviceConnection2
      = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName className,
                                             IBinder binder) {
      serviceBound = true;
      // The cast requires the bound service to return a VideoCallBinder.
      VideoCallService.VideoCallBinder serviceBinder = (VideoCallService.VideoCallBinder) binder;
      VideoCallService callService = serviceBinder.getService();
      // getPhrendUser2 reads the intent if onCreate has not cached the user yet.
      callService.setCallListener(getPhrendUser2());
      VideoCallService.startCallService(VideoCallActivity.this);
    }

    @Override public void onServiceDisconnected(ComponentName arg0) {
      serviceBound = false;
    }
  };
}
