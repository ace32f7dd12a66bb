package com.melnevia.fcm.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.RemoteMessage;
import com.melnevia.MelneviaApplication;
import com.melnevia.event.Event;
import com.melnevia.event.PresenceEvent;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.VideoSession;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.fcm.FcmBundles;
import com.melnevia.fcm.FcmEvent;
import com.melnevia.fcm.FcmRegistrar;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.screens.calls.IncomingVideoRequestActivity;
import com.melnevia.screens.calls.videocalls.ConferenceRepository;
import com.melnevia.storage.MissedCallStore;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.analytics.appsflyer.AppsFlyerIdRepository;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.LogUtils;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import timber.log.Timber;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;

/**
 * Handles FCM pushes and token refreshes. Intercom pushes go to Intercom. All others are logged,
 * posted on EventBus, may update the unread count, and session pushes trigger a status check.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private static final String UNREAD_MESSAGES_KEY = "unread_messages";

    /**
     * Set by FcmServiceMembersInjector through AndroidInjection in onCreate. saveMessage needs it.
     */
    @Inject
    MissedCallStore repository;

    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * Fetches the current status of the pushed session id. handleSession runs on success, and the
     * result is then dropped. Errors, including ones thrown by handleSession, are only logged.
     */
    private void checkSession(FcmMessage fcmMessage) {
        ConferenceRepository.getInstance()
                .fetchSessionStatus(fcmMessage.getId())
                .doOnSuccess(session -> handleSession(fcmMessage, session))
                .flatMapCompletable(ignored -> Completable.complete())
                .subscribeWith(new LogErrorObserver("Failed to check session status."));
    }

    /**
     * An active session opens the incoming call screen. A completed or missed one is stored as a
     * missed call, and any other status does nothing.
     */
    private void handleSession(FcmMessage fcmMessage, VideoSession session) throws Exception {
        if (session.isActive()) IncomingVideoRequestActivity.launch(FirebaseMessagingService.this, fcmMessage);
        if (session.getStatus() == CallStatus.COMPLETED || session.getStatus() == CallStatus.MISSED) {
            saveMessage(fcmMessage);
        }
    }

    /**
     * Nothing is sent unless a user is logged in. Both requests print failures and are not
     * retried.
     */
    private void registerTokenWithServer(String token) {
        if (SessionManager.getInstance().isLoggedIn()) {
            FcmRegistrar.getInstance()
                    .register(token)
                    .compose(RxTransformers.applySchedulersCompletable())
                    .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
            AppsFlyerIdRepository.getInstance()
                    .postAppsFlyerId(FirebaseMessagingService.this)
                    .compose(RxTransformers.applySchedulersCompletable())
                    .subscribe(Functions.EMPTY_ACTION, Throwable::printStackTrace);
        }
    }

    /**
     * Works on a copy made by JSONObject, so the data map itself keeps the real message text.
     */
    private void logForegroundPush(Map<String, String> data) {
        JSONObject dataObject = new JSONObject(data);
        // hide the user's message text before logging
        if (dataObject.has("message")) {
            try {
                dataObject.put("message", "Some user message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.logMessageWithArgs(FirebaseMessagingService.class, "Received foreground push notification: {} ", dataObject.toString());
    }

    /**
     * The call time comes from the FCM send time set in onMessageReceived, not from a payload key.
     */
    private void saveMessage(FcmMessage msg) {
        MissedCall missedCall = new MissedCall();
        missedCall.setId(msg.getId());
        missedCall.setPhrendId(msg.getPhrendId());
        missedCall.setPhrendUserId(msg.getPhrendUserId());
        missedCall.setUserName(msg.getCallerName());
        missedCall.setUserImageUrl(msg.getImageUrl());
        missedCall.setCallTimeInMillis(msg.getSentTime());
        repository.addMissedCall(missedCall);
        EventBus.getDefault().post(new Event.LoggedOutEvent());
    }

    private void updateUnreadCount(int unreadMessages) {
        // The default equals the new value. If getIntWithDefault returns that default when nothing
        // is stored, a first count such as 3 counts as unchanged, so nothing is stored or posted.
        if (AppPrefs.getIntWithDefault(this, "PREF_NEW_MESSAGES_COUNT", unreadMessages) != unreadMessages) {
            AppPrefs.putInt2(this, "PREF_NEW_MESSAGES_COUNT", unreadMessages);
            EventBus.getDefault().post(new PresenceEvent.UnreadCountEvent(unreadMessages));
        } else {
            Timber.i("unreadMessages not changed %s ", unreadMessages);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any message is handled so that repository is set for saveMessage.
        AndroidInjection.inject(this);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Timber.d("On delete messages");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        // A push without data is logged and dropped.
        if (data == null || data.size() <= 0) {
            Timber.w("Data not provided, ignore");
            LogUtils.logInfo(FirebaseMessagingService.class, "Received push notification with empty payload");
        } else {
            // Intercom pushes go only to its SDK and skip all app handling below.
            if (intercomPushClient.isIntercomPush(data)) {
                Timber.d("Intercom message");
                intercomPushClient.handlePush(getApplication(), data);
            } else {
                logForegroundPush(data);

                EventBus.getDefault().post(new FcmEvent.FcmMapEvent(data));

                Map<String, String> payloadVO = remoteMessage.getData();
                if (payloadVO.containsKey(UNREAD_MESSAGES_KEY)) {
                    // A non-numeric or empty value makes parseInt throw, so parsing and the
                    // session check below do not run for this push.
                    int unreadCount = Integer.parseInt(payloadVO.get(UNREAD_MESSAGES_KEY));
                    updateUnreadCount(unreadCount);
                }

                // process FCM message
                FcmMessage fcmMessage = FcmBundles.fromMap(payloadVO);
                // Replaces any payload value with the FCM send time, which later becomes the
                // missed-call time.
                fcmMessage.setSentTime(remoteMessage.getSentTime());
                // Only session pushes trigger a status check. Chat messages end after logging and
                // the unread update.
                if (fcmMessage.isSession()) {
                    checkSession(fcmMessage);
                }

                logForegroundPush(payloadVO);
            }
        }

    }

    @Override
    @SuppressLint("CheckResult")
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);

        final String oldToken = AppPrefs.getString2(MelneviaApplication.getInstance(), "PREF_DEVICE_TOKEN");
        LogUtils.logMessageWithArgs(FirebaseMessagingService.class, "FCM token refreshed: old(saved) - {} , new - {}", oldToken, token);

        // Only a non-empty token that differs from the saved one is sent to the profile, Intercom,
        // AppsFlyer and the backend.
        if (!TextUtils.isEmpty(token) && !oldToken.equals(token)) {
            Timber.d("Refreshed token: %s", token);

            ProfileManager.getInstance().setDeviceToken(token);
            intercomPushClient.sendTokenToIntercom(getApplication(), token);
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
            // onNewToken runs off the main thread, so registration is posted to the main looper.
            // registerTokenWithServer then applies its own schedulers.
            new Handler(Looper.getMainLooper()).post(() -> registerTokenWithServer(token));
        }
    }
}
