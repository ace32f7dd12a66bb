/*
 * Full-screen prompt for an incoming video call described by an FcmMessage. On creation it shows
 * the caller's name and photo, rings, vibrates in a repeating pulse and listens for conference
 * events, any of which closes it. Accepting asks for camera and microphone permission where
 * needed, ends any current call, looks up the chat partner and hands off to VideoCallActivity.
 * Declining closes the conference on the server. The callAccepted flag links these paths: onStop
 * declines automatically when the prompt finishes unaccepted, and onDestroy stops ringing,
 * vibration, pending work and the service binding.
 */
package com.melnevia.screens.calls;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.snackbar.Snackbar;
import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.event.PubNubEvent;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.pubnub.service.PubNubService;
import com.melnevia.screens.calls.videocalls.ConferenceRepository;
import com.melnevia.screens.calls.videocalls.VideoCallActivity;
import com.melnevia.screens.calls.videocalls.VideoCallManager;
import com.melnevia.screens.chat.MessagingRepository;
import com.melnevia.util.SiftScience;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.UrlOpener;
import com.melnevia.util.glide.transformation.BlurTransformation;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;
import com.melnevia.view.MelneviaProgress;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

public class IncomingVideoRequestActivity extends FragmentActivity {

    /**
     * Key that carries the serialized FcmMessage from launch to onCreate.
     */
    private static final String FCM_MESSAGE_EXTRA_KEY = "EXTRA_FCM_MESSAGE";

    /**
     * Length of each vibration pulse, in milliseconds.
     */
    public static final int VIBRATION_DURATION_MS = 1000;
    public static final int MAX_CALL_RETRIES = 3;
    /**
     * Matched in onRequestPermissionsResult to recognise the camera and microphone request.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 22;

    @BindView(R.id.incoming_call_username)
    TextView mUsernameTextView;
    @BindView(R.id.incoming_call_user_icon)
    ImageView mUserImageView;
    @BindView(R.id.incoming_call_user_background)
    ImageView mUserBackgroundImageView;
    @BindView(R.id.incoming_call_foreground)
    LinearLayout mForegroundLinearLayout;
    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    @BindDimen(R.dimen.user_image_rounded_radius)
    int mPhotoRoundedRadius;

    protected PubNubService pubNubService;

    private Ringtone ringtone;
    private Vibrator vibrator;
    private CompositeDisposable disposables;
    private FcmMessage fcmMessage;

    // Set once the user accepts the incoming request
    private boolean callAccepted;

    /**
     * Stores the PubNubService once the bind made in onCreate connects; onDestroy unbinds through
     * this same connection.
     */
    private final ServiceConnection pubNubConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            pubNubService = ((PubNubService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {

        }
    };

    /**
     * Starts the prompt from any context. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * it, and REORDER_TO_FRONT brings a running instance forward instead of stacking another.
     * setFlags replaces any earlier flags, then addFlags adds the second one.
     */
    public static void launch(final Context context, final FcmMessage fcmMessage) {
        final Intent video = new Intent(context, IncomingVideoRequestActivity.class)
                .putExtra(FCM_MESSAGE_EXTRA_KEY, fcmMessage)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(video);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes all of the app's posted notifications as the prompt opens.
        NotificationManagerCompat.from(this).cancelAll();

        PubNubService.bind(this, pubNubConnection);

        setContentView(R.layout.activity_video_request);
        ButterKnife.bind(this);

        // Lets the prompt turn the screen on, appear over the lock screen and keep the display lit
        // while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registers for the conference events handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();

        // Must be read before populateCallerInfo, which dereferences fcmMessage.
        fcmMessage = (FcmMessage) getIntent().getSerializableExtra(FCM_MESSAGE_EXTRA_KEY);

        populateCallerInfo();

        final Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // getRingtone can return null, so both play here and stop in onDestroy are guarded.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);

        if (ringtone != null) {
            ringtone.play();
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Without a vibrator no pulse timer is started, and ringing alone continues.
        if (!vibrator.hasVibrator()) {
            return;
        }

        // Waits 3 seconds, vibrates, then subscribes to the timer again, so pulses begin at about
        // 3, 6 and 9 seconds. vibrate does not block, so each 1-second pulse runs during the next
        // wait. The repeat goes on until onDestroy disposes it.
        final Disposable disposable = Completable.timer(3, TimeUnit.SECONDS)
                .doOnComplete(this::vibrate)
                .repeat(Integer.MAX_VALUE)
                .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);

        disposables.add(disposable);
    }

    @OnClick(R.id.incoming_call_accept)
    void onAcceptClicked() {
        // Set before any permission answer arrives, so from here on onStop does not auto-decline
        // this call.
        callAccepted = true;

        // From Android M, camera and microphone are runtime permissions. Below M they are granted
        // at install, so the call is accepted at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            }, PERMISSIONS_REQUEST_CODE);
        } else {
            acceptCallRequest();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // No instance state is saved
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result means the request was interrupted and counts as a denial; both
            // permissions must be granted to join.
            if (grantResults.length > 0 && allGranted(grantResults)) {
                acceptCallRequest();
            } else {
                // For each permission still denied with no rationale to show, as after the user
                // chose not to be asked again, a snackbar points to the app settings.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showPermissionSnackbar(R.string.gif_setup_camera_not_granted,
                            R.string.gif_setup_camera_permission_hint);
                }
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showPermissionSnackbar(R.string.audio_permissions_not_granted,
                            R.string.audio_permissions_not_granted_hint);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing cancels the vibration timer and any pending accept chain.
        disposables.dispose();

        if (ringtone != null) {
            ringtone.stop();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        unbindService(pubNubConnection);

        super.onDestroy();
    }

    @OnClick(R.id.incoming_call_decline)
    void onDeclineCall() {
        // Closes the conference named by the message id, showing progress meanwhile and finishing
        // only on success; on error it logs and the prompt stays. This subscription is not added
        // to disposables, so onDestroy does not cancel it.
        ConferenceRepository.getInstance()
                .closeConference(fcmMessage.getId())
                .doOnSubscribe(this::showProgressOnDecline)
                .doFinally(this::hideProgressOnError)
                .doOnComplete(this::finish)
                .subscribe(new LogErrorObserver("Failed to decline call."));
    }

    /**
     * Each of the four conference events handled here closes the prompt.
     */
    @Subscribe
    public void onVideoSessionDeclinedEvent(final PubNubEvent.ConferenceStartedEvent event) {
        finish();
    }

    @Subscribe
    public void onVideoSessionAcceptedEvent(final PubNubEvent.ConferenceUpdatedEvent event) {
        finish();
    }

    @Subscribe
    public void onVideoSessionMissEvent(final PubNubEvent.ConferenceEndedEvent event) {
        finish();
    }

    @Subscribe
    public void onVideoSessionCompletedEvent(final PubNubEvent.ConferenceIdEvent event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SiftScience.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SiftScience.resume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SiftScience collection opens here, pauses and resumes with onPause and onResume, and
        // closes in onStop.
        SiftScience.openAndCollect(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SiftScience.close();
        // Leaving for good without accepting, for example by pressing back or after a conference
        // event, declines the call on the server.
        if (!callAccepted && isFinishing()) {
            onDeclineCall();
        }
    }

    /* Private methods */

    private void acceptCallRequest() {
        // Once any current call has ended, the chat partner for the message's phrendId supplies the
        // PhrendRecord passed to joinVideoCall. Errors are only printed, and the prompt stays
        // open.
        final Disposable disposable = VideoCallManager.getInstance()
                .endCallAsync()
                .andThen(MessagingRepository.getInstance().getChatPartner(fcmMessage.getPhrendId()))
                .compose(RxTransformers.applySchedulersSingle())
                .doOnSubscribe(this::showProgressOnStart)
                .doAfterTerminate(this::hideProgressAfterCall)
                .subscribe(
                        this::joinVideoCall,
                        Throwable::printStackTrace
                );
        // Tracked so that onDestroy cancels the accept chain if the prompt closes first.
        disposables.add(disposable);
    }

    /**
     * The four progress helpers have the signatures that doOnSubscribe, doAfterTerminate and
     * doFinally expect, so they can be passed as method references.
     */
    private void hideProgressAfterCall() throws Exception {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showProgressOnStart(final Disposable disposable) throws Exception {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void showProgressOnDecline(final Disposable disposable) throws Exception {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressOnError() throws Exception {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * One pulse of VIBRATION_DURATION_MS, called from the repeating timer set up in onCreate.
     */
    private void vibrate() throws Exception {
        vibrator.vibrate(VIBRATION_DURATION_MS);
    }

    /**
     * Returns true for an empty array, which is why the caller checks the length first.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows hintRes with a settings action that opens the app settings and then toasts
     * settingsDialogHintRes.
     */
    private void showPermissionSnackbar(@StringRes int hintRes, @StringRes int settingsDialogHintRes) {
        View root = getWindow().getDecorView().getRootView();
        // Does nothing if the window has no root view.
        if (root == null) {
            return;
        }
        // The explicit 4000 ms duration replaces LENGTH_LONG.
        Snackbar.make(root, hintRes, Snackbar.LENGTH_LONG)
                .setAction(R.string.permission_settings, v -> openAppSettings(settingsDialogHintRes, v))
                .setDuration(4000) //ms
                .show();
    }

    private void openAppSettings(final @StringRes int hintRes, final View view) {
        UrlOpener.openAppSettings(this);
        // The toast uses the application instance as its context, not this activity.
        Toast.makeText(MelneviaApplication.getInstance(), hintRes, Toast.LENGTH_LONG).show();
    }

    private void populateCallerInfo() {
        // With no image URL, the foreground gets a solid charcoal background.
        if (TextUtils.isEmpty(fcmMessage.getImageUrl())) {
            mForegroundLinearLayout.setBackgroundResource(R.color.charcoal_grey);
        }
        mUsernameTextView.setText(getString(R.string.incoming_video_call_username, fcmMessage.getCallerName()));
        // One vector drawable serves as both placeholder and error image for both loads.
        final Drawable d = VectorDrawableCompat.create(getResources(),
                R.drawable.ic_placeholder_user, getTheme());

        final List<Transformation<Bitmap>> bitmapTransformations = new ArrayList<>();
        bitmapTransformations.add(new CenterCrop());
        bitmapTransformations.add(new RoundedCorners(mPhotoRoundedRadius));

        // The same URL is loaded twice: center-cropped and rounded for the icon, and also blurred
        // for the background.
        Glide.with(this)
                .load(fcmMessage.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(bitmapTransformations))
                        .placeholder(d)
                        .error(d)
                        .priority(Priority.NORMAL))
                .into(mUserImageView);

        final List<Transformation<Bitmap>> backgroundBitMapTransformations = new ArrayList<>();
        backgroundBitMapTransformations.add(new CenterCrop());
        backgroundBitMapTransformations.add(new RoundedCorners(mPhotoRoundedRadius));
        backgroundBitMapTransformations.add(new BlurTransformation(this));

        Glide.with(this)
                .load(fcmMessage.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(backgroundBitMapTransformations))
                        .placeholder(d)
                        .error(d)
                        .priority(Priority.NORMAL))
                .into(mUserBackgroundImageView);
    }

    private void joinVideoCall(final PhrendRecord phrendRecord) throws Exception {
        // The manager is flagged before VideoCallActivity starts, and the screen-off state is
        // passed along. The prompt finishes right after.
        VideoCallManager.getInstance().setEnding(true);
        VideoCallActivity.acceptIncomingCall(
                IncomingVideoRequestActivity.this,
                phrendRecord.getPhrendUser(),
                fcmMessage.getId(),
                SystemUtils.isScreenOff(IncomingVideoRequestActivity.this));
        finish();
    }
}
