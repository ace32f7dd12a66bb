/*
 * Starts and ends outgoing video calls and reports their outcome to the state view. startCall
 * records the peer on the shared VideoCallManager and updates the publish state through
 * ConferenceRepository with progress shown on the view. The returned session either opens the
 * video or waiting screen, or reports publishing. attach registers for EventBus events and
 * refreshes the cached current user, detach unregisters, and onDestroy disposes the pending
 * request. handleError maps failures to a refresh, a busy state or an error dialog.
 */
package com.melnevia.screens.calls.videocalls;

import android.content.Context;
import android.text.TextUtils;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.PubNubEvent;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.call.model.CallStatus;
import com.melnevia.call.model.VideoSession;
import com.melnevia.video.response.VideoSessionResponse;
import com.melnevia.model.profile.error.VideoApiError;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.LogUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;
import io.reactivex.disposables.Disposable;

public class VideoCallPresenter implements VideoCallContract.VideoCallStartContract {

    private final ConferenceRepository conferenceManager;
    private final VideoCallManager sessionManager;
    private final CompositeDisposable disposables;
    private final Consumer<Throwable> errorHandler = this::handleError;
    private VideoCallContract.VideoCallStateViewContract view;
    /**
     * Holds the current user, first the cached one and then the remote result; openVideoScreen
     * reads it.
     */
    private PhrendUser audioCallPresenter;

    public VideoCallPresenter(VideoCallContract.VideoCallStateViewContract view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.sessionManager = VideoCallManager.getInstance();
        this.conferenceManager = ConferenceRepository.getInstance();
    }

    private void handleError(Throwable e1) throws Exception {
        e1.printStackTrace();
        // An IOException counts as a lost connection only when the device is offline; otherwise it
        // is just printed.
        if (e1 instanceof IOException && !NetworkUtils.isNetworkConnected()) {
            onConnectionLost();
        } else if (e1 instanceof HttpException) {
            VideoApiError error = ApiErrors.parseErrorResponse(PlainApiClient.getInstance(), ((HttpException) e1).response(), VideoApiError.class);
            Timber.e("Error: %s", error);
            if (error == null) {
                e1.printStackTrace();
                return;
            } else if (TextUtils.isEmpty(error.getErrorCode()) && !TextUtils.isEmpty(error.getError())) {
                showErrorDialog(error.getError());
                return;
            }
            Context appContext = MelneviaApplication.getInstance().getApplicationContext();
            PhrendUser me = ProfileManager.getInstance().getCurrentUser();
            String errorCode = error.getErrorCode();
            // A null code becomes the empty string so the string switch can't throw and falls to
            // default.
            switch (errorCode == null ? "" : errorCode) {
                case "caller_cant_video:busy_on_video_call":
                    showBusy();
                    break;
                case "caller_cant_video_receiver:cant_initiate_contact":
                    // A public profile learns the person isn't reachable, a completed private
                    // profile gets the private-account message, and anyone else, including no
                    // cached user, is asked to complete their profile.
                    if (me != null && me.hasPublicProfile()) {
                        showErrorDialog(appContext.getString(R.string.dialog_this_person_not_reachable));
                    } else if (me != null && me.hasProfileCompletedStatus()) {
                        showErrorDialog(appContext.getString(R.string.dialog_account_is_private_for_video_msg));
                    } else {
                        showCompleteProfile();
                    }
                    break;
                default:
                    if (!TextUtils.isEmpty(error.getError())) {
                        showErrorDialog(error.getError());
                    }
                    break;
            }
        }
    }


    private void onVideoStateChanged(VideoSessionResponse result) throws Exception {
        VideoSession session = result.getSession();
        // PRECHARGING opens a screen and then hangs up the manager. In every case the session is
        // then stored on the manager.
        if (session.getStatus() == CallStatus.PRECHARGING) {
            openVideoScreen();
            sessionManager.hangUp();
        } else if (session.getStatus() == CallStatus.PUBLISHING) {
            view.onPublishing();
        }
        sessionManager.setConference(session);
    }

    private void attachAudioCallPresenter(ProfileManager profileManager, PhrendUser me) throws Exception {
        this.audioCallPresenter = me;
        profileManager.saveUserState(me);
    }

    private void onConnectionLost() {
        view.refresh();
    }

    private void showErrorDialog(String errorMsg) {
        view.showErrorDialog(errorMsg);
    }

    private void showBusy() {
        view.onBusy();
    }

    private void showCompleteProfile() {
        view.showErrorResource(R.string.dialog_please_complete_profile_video_msg);
    }

    private void openVideoScreen() {
        // More than zero cards, deleted ones included, shows the call; zero cards or no known user
        // shows the waiting screen.
        boolean profileCompleted = audioCallPresenter != null && audioCallPresenter.getNumOfCardsWithDeleted() > 0;
        if (profileCompleted) {
            view.showVideoCall();
        } else {
            view.showWaitingScreen();
        }
    }

    private void loadAudioCallPresenter() {
        ProfileManager profileManager = ProfileManager.getInstance();
        audioCallPresenter = profileManager.getCurrentUser();
        // The remote user replaces the cached one and is saved to ProfileManager; a failed fetch
        // is printed and the cached user stays.
        profileManager.fetchUserFromRemote()
                .compose(RxTransformers.applySchedulersSingle())
                .subscribe(me -> attachAudioCallPresenter(profileManager, me), Throwable::printStackTrace);
    }

    @Override
    public void attach() {
        // The guard keeps repeated attach calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadAudioCallPresenter();
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoCallEvent(VideoChatEvent.SessionStartedEvent event) {
        endCall();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoErrorEvent(VideoChatEvent.PhrendProfileEvent event) {
        view.showVideoError(event.getProfile());
    }

    @Subscribe
    public void onVideoSessionCompletedEvent(PubNubEvent.ConferenceIdEvent event) {
        // Ends the call by the conference id in the event, while the other events hang up through
        // endCall.
        sessionManager.endCall(event.getId());
    }

    @Subscribe
    public void onVideoSessionDeclinedEvent(PubNubEvent.ConferenceStartedEvent event) {
        endCall();
    }

    @Subscribe
    public void onVideoSessionMissEvent(PubNubEvent.ConferenceEndedEvent event) {
        endCall();
    }

    @Override
    public void startCall(long peerId, boolean withSelfVideo) {
        LogUtils.logMessageWithArgs(VideoCallPresenter.class, "Start video call with user id {}", peerId);
        sessionManager.setPeerId(peerId);
        // withProgressSingle ties a progress indicator on the view to the request; the
        // subscription is kept so onDestroy can dispose it.
        Disposable disp = conferenceManager.updatePublishState(peerId, withSelfVideo)
                .compose(RxTransformers.withProgressSingle(view))
                .subscribe(this::onVideoStateChanged, errorHandler);
        disposables.add(disp);
    }

    @Override
    public void endCall() {
        sessionManager.hangUp();
    }
}
