/*
 * Runs one video call screen. Arguments give the other user and a session id, and a presenter is
 * created from them. The presenter drives the call and calls back through the view contract to
 * place OpenTok publisher and subscriber views, show the refill overlay, or open dialogs. Button
 * clicks go back to the presenter. A chat child fragment can slide up over the call, and the
 * remote video view moves between its own container and the chat's preview. The endCallOnStop flag
 * is shared by onCreate, the chat loading listener and onStop, and decides whether stopping the
 * fragment ends the call and finishes the activity.
 */
package com.melnevia.screens.calls.videocalls;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.opentok.android.Publisher;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.chat.BaseMessagingFragment;
import com.melnevia.screens.chat.single_chat.chat_from_video.ChatFromVideoFragment;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.util.LogUtils;
import com.melnevia.util.glide.transformation.BlurTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import timber.log.Timber;

/**
 * Fragment for an active or starting video call; it acts as the view side of VideoCallContract,
 * and the presenter pushes stream views and UI state into it.
 */
public class VideoCallFragment extends ButterKnifeFragment implements VideoCallContract.VideoStreamViewContract {
    /**
     * Blur radius for the blurred copy of the other user's icon shown behind the calling views.
     */
    private static final int BLUR_RADIUS = 8;
    private static final String SHOULD_RESTORE_KEY = "SHOULD_RESTORE";
    private static final String WAS_DEVICE_TURNED_OFF_KEY = "WAS_DEVICE_TURNED_OFF";

    /**
     * Holds the remote (subscriber) video view while the chat is closed.
     */
    @BindView(R.id.video_call_speaker_view)
    FrameLayout mSubscriberViewContainer;

    @BindDimen(R.dimen.user_image_rounded_radius)
    int mRoundedImageRadius;

    /**
     * Holds the local (publisher) camera view; mSeekerAvatar is shown in its place when it is
     * hidden.
     */
    @BindView(R.id.video_call_seeker_preview)
    FrameLayout mPublisherViewContainer;

    @BindView(R.id.video_call_control_panel)
    LinearLayout mControlPanel;

    @BindView(R.id.video_call_calling_container)
    LinearLayout mCallingViews;

    @BindView(R.id.video_call_calling_title)
    TextView mCallingTitle;

    @BindView(R.id.video_call_speaker_name_calling)
    TextView mSpeakerNameCalling;

    @BindView(R.id.video_call_speaker_image)
    ImageView mSpeakerImage;

    @BindView(R.id.video_call_speaker_image_background)
    ImageView mSpeakerImageBackground;

    @BindView(R.id.video_call_speaker_name)
    TextView mSpeakerName;

    @BindView(R.id.video_call_seeker_avatar)
    ImageView mSeekerAvatar;

    @BindView(R.id.video_call_seeker_name)
    TextView mSeekerName;

    @BindView(R.id.video_call_mic_btn)
    ImageButton mMicButton;

    @BindView(R.id.video_call_chat_btn)
    ImageButton mChatButton;

    @BindView(R.id.video_call_video_btn)
    ImageButton mVideoButton;

    @BindView(R.id.video_call_no_video_container)
    LinearLayout mNoVideoContainer;

    @BindView(R.id.video_call_switch_cam_btn)
    ImageButton mSwitchCamButton;

    @BindView(R.id.video_call_chat_container)
    FrameLayout mChatContainer;

    @BindView(R.id.video_call_base_view_container)
    FrameLayout mVideoPreviewContainer;

    @BindView(R.id.video_call_speaker_background)
    View mColorBackground;

    /**
     * Pulsing circles; the animation starts in onViewCreated only if this view is visible at that
     * point.
     */
    @BindView(R.id.call_animation_circles_view)
    View mAnimCircles;

    @BindView(R.id.video_call_refill_container)
    LinearLayout mRefillContainer;

    @BindView(R.id.video_call_refill_title)
    TextView mRefillTitle;

    @BindString(R.string.video_call_refill_seeker_title)
    String mSeekerRefillTitle;

    @BindView(R.id.video_call_refill_description)
    TextView mRefillDescription;

    @BindString(R.string.video_call_refill_speaker_description)
    String mSpeakerRefillDescription;

    /**
     * This whole block slides up when the chat opens and back to 0 when it closes.
     */
    @BindView(R.id.video_call_base_view_container_with_control)
    LinearLayout mBaseContainer;

    private static final String PHREND_USER_SAVE_KEY = "PHREND_USER_SAVE_NAME";
    private static final String USER_TO_CALL_KEY = "user_to_call";
    private static final String SESSION_ID_KEY = "session_id";
    /**
     * Duration of both the chat open and close slide animations.
     */
    private static final int ANIMATION_DURATION_MS = 600;

    private VideoCallContract.VideoSessionViewContract presenter;
    private PhrendUser phrendUser;

    /**
     * Set by addSubscriber and cleared in onDestroyView; the chat animations read it to move its
     * view.
     */
    private Subscriber subscriber;
    /**
     * Last remote video state reported by the listener; used to restore the remote view when the
     * refill overlay hides and when the chat opens.
     */
    private boolean remoteVideoEnabled = true;

    private Publisher publisher;
    private long sessionId;
    private boolean endCallOnStop = true;
    /**
     * One-time exemption: the first onStop after creation with this flag set does not end the
     * call.
     */
    private boolean deviceWasTurnedOff;
    /**
     * Set when a chat message from the current call partner arrives; consumed in onResume, which
     * opens the chat.
     */
    private boolean chatPending;

    /**
     * Keeps remoteVideoEnabled, the remote view visibility and the chat's video preview in step
     * with the remote stream's video state.
     */
    private final SubscriberKit.VideoListener videoListener = new SubscriberKit.VideoListener() {
        @Override
        public void onVideoDataReceived(SubscriberKit subscriber) {
            // Also called by hand from addSubscriber to apply the stream's current state right
            // after the listener is attached.
            if (subscriber.getStream().hasVideo()) {
                enableRemoteVideo();
            } else {
                disableRemoteVideo();
            }
        }

        @Override
        public void onVideoDisabled(SubscriberKit subscriber, String reason) {
            disableRemoteVideo();
        }

        @Override
        public void onVideoEnabled(SubscriberKit subscriber, String reason) {
            enableRemoteVideo();
        }

        // Disable warnings change nothing here; only a real disable or enable switches the UI.
        @Override
        public void onVideoDisableWarning(SubscriberKit subscriber) {
        }

        @Override
        public void onVideoDisableWarningLifted(SubscriberKit subscriber) {
        }

        // The flag is updated even when setRemoteVideoVisible returns early, so the correct state
        // can be reapplied later.
        private void disableRemoteVideo() {
            remoteVideoEnabled = false;
            setRemoteVideoVisible(false);
            if (getChatFragment() != null) {
                getChatFragment().hideVideoPreview();
            }
        }

        private void enableRemoteVideo() {
            remoteVideoEnabled = true;
            setRemoteVideoVisible(true);
            if (getChatFragment() != null) {
                // Uses the fragment's subscriber field rather than the callback argument.
                getChatFragment().showVideoPreview(subscriber.getView());
            }
        }
    };

    /**
     * While the chat child reports loading, onStop does not end the call; endCallOnStop is set
     * back to true when loading finishes.
     */
    private final BaseMessagingFragment.LoadingListener chatListener = new BaseMessagingFragment.LoadingListener() {
        @Override
        public void onLoadingStarted() {
            endCallOnStop = false;
        }

        @Override
        public void onLoadingFinished() {
            endCallOnStop = true;
        }
    };

    /**
     * A non-zero sessionId marks the call as incoming (see isIncomingCall); restore makes
     * onViewCreated only show controls instead of starting a call.
     */
    public static VideoCallFragment newInstance(PhrendUser phrendUser, long sessionId, boolean restore, boolean wasDeviceTurnedOff) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(USER_TO_CALL_KEY, phrendUser);
        arguments.putLong(SESSION_ID_KEY, sessionId);
        arguments.putBoolean(VideoCallFragment.SHOULD_RESTORE_KEY, restore);
        arguments.putBoolean(VideoCallFragment.WAS_DEVICE_TURNED_OFF_KEY, wasDeviceTurnedOff);

        VideoCallFragment fragment = new VideoCallFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // phrendUser is only read from arguments if it is not already set; onActivityCreated has a
        // second fallback through saved state.
        if (phrendUser == null && getArguments() != null) {
            phrendUser = (PhrendUser) getArguments().getSerializable(USER_TO_CALL_KEY);
        }

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        sessionId = requireArguments().getLong(SESSION_ID_KEY);
        presenter = new CallPresenterImpl(this);

        if (phrendUser == null) {
            LogUtils.logDebug(VideoCallFragment.class, "onCreate, mPhrendUser is null");
        }

        deviceWasTurnedOff = requireArguments().getBoolean(VideoCallFragment.WAS_DEVICE_TURNED_OFF_KEY, false);

        // Skips ending the call on the first stop; onStop then clears both flags so later stops
        // behave normally.
        if (deviceWasTurnedOff) {
            endCallOnStop = false;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_call;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the display awake for as long as this view is attached.
        view.setKeepScreenOn(true);

        populateViews();

        // Three start paths: restore shows controls only; a non-zero sessionId joins an incoming
        // stream; otherwise an outgoing call starts. Example: restore false and sessionId 0 lead
        // to presenter.start().
        if (getArguments() != null && getArguments().getBoolean(SHOULD_RESTORE_KEY, false)) {
            presenter.showControls();
        } else if (isIncomingCall()) {
            presenter.showStreamStarted(sessionId);
        } else {
            presenter.start();
        }

        if (mAnimCircles.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this.getContext(), R.anim.call_animation);
            mAnimCircles.startAnimation(anim);
        }
    }

    @Override
    public void setMediaEnabled(boolean microEnabled, boolean videoEnabled) {
        // A selected button means the medium is off, so both states are inverted here.
        mMicButton.setSelected(!microEnabled);
        mVideoButton.setSelected(!videoEnabled);
    }

    @Override
    public void showConnecting() {
        // Returning early prevents requireActivity from throwing when the fragment is detached.
        if (!isAdded()) {
            return;
        }
        requireActivity().finish();
    }

    @Override
    public void showErrorResource(@StringRes int errorRes) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        // The confirm action opens MainActivity at section 3; the dialog is only shown while a
        // context is available.
        InfoDialog.newInstanceWithActions(null, context.getString(errorRes), context.getString(R.string.dialog_complete_profile), context.getString(R.string.dismiss))
                .setActionListener(() -> MainActivity.startAtSection(context, 3))
                .show(requireFragmentManager(), null);
    }

    @Override
    public void onPause() {
        // Detach before super.onPause so the presenter stops calling into the view as it leaves
        // the foreground.
        presenter.detach();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attach();

        // A pending chat opens only once the fragment has resumed; otherwise, on API 26 and above,
        // the existing publisher view is attached again.
        if (chatPending) {
            showChat();
            chatPending = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && publisher != null) {
            addPublisher(publisher);
        }
    }

    @Override
    public void setActive(boolean active) {
    }

    /**
     * Same presenter call as the end call button.
     */
    public void endCall() {
        presenter.showConnected();
    }

    @Override
    public void showWaitingScreen() {
        if (!isAdded()) {
            return;
        }

        // Lack-of-money dialog whose action opens the refill screen; phrendUser must be set
        // because its name goes into the text.
        InfoDialog.newInstanceWithActions(
                null,
                getString(R.string.lack_of_money_video_call_no_cc_dialog_text, phrendUser.getName()),
                getString(R.string.dialog_claim_money),
                getString(R.string.dismiss)
        ).setActionListener(this::openClaimMoney)
                .show(requireFragmentManager(), null);
    }

    @Override
    public void showVideoCall() {
        if (!isAdded()) {
            return;
        }

        final String message = getString(R.string.lack_of_money_continue_dialog_text, phrendUser.getName());

        InfoDialog.newInstanceWithActions(null, message, getString(R.string.lack_of_money_refill), getString(R.string.dismiss))
                .setActionListener(this::openRefill)
                .show(requireFragmentManager(), null);
    }

    @Override
    public void addSubscriber(Subscriber subscriber) {
        // Ignored if the fragment is detached or views are not bound yet.
        if (!isAdded() || mSubscriberViewContainer == null) {
            return;
        }

        this.subscriber = subscriber;

        // Android views can have only one parent, so the subscriber view is removed from any
        // earlier container before it is added again.
        mSubscriberViewContainer.removeAllViews();

        final ViewGroup parentView = (ViewGroup) this.subscriber.getView().getParent();

        if (parentView != null) {
            parentView.removeAllViews();
        }

        // If the chat is open, the remote video goes into the chat's preview instead of the
        // full-size container.
        if (getChatFragment() != null) {
            getChatFragment().showVideoPreview(this.subscriber.getView());
        } else {
            mSubscriberViewContainer.addView(this.subscriber.getView());
        }

        mSubscriberViewContainer.setVisibility(View.VISIBLE);
        hideCallingViews();

        // Registering the listener and then firing it once applies the current video state without
        // waiting for the next event.
        this.subscriber.setVideoListener(videoListener);
        videoListener.onVideoDataReceived(this.subscriber);
    }

    @OnClick(R.id.video_call_end_call_btn)
    void onEndCallClicked() {
        presenter.showConnected();
    }

    @OnClick({R.id.video_call_mic_btn, R.id.video_call_video_btn})
    void onMicOrVideoClick(View button) {
        // Selection is toggled first, so the new enabled state is the inverse of the new
        // selection. Example: video button unselected, click, selected, setVideoEnabled(false),
        // and refreshPublisherVisibility then hides the local preview.
        button.setSelected(!button.isSelected());
        final int btnId = button.getId();

        switch (btnId) {
            case R.id.video_call_video_btn:
                presenter.setVideoEnabled(!button.isSelected());
                refreshPublisherVisibility();
                break;
            case R.id.video_call_mic_btn:
                presenter.setAudioEnabled(!button.isSelected());
                break;
        }
    }

    @OnClick(R.id.video_call_chat_btn)
    void onChatClicked(View button) {
        // A selected chat button means the chat is hidden (populateViews starts it selected), so a
        // click that selects it closes the chat and one that unselects it opens it.
        button.setSelected(!button.isSelected());

        if (button.isSelected()) {
            hideChat();
        } else {
            showChat();
        }
    }

    @OnClick(R.id.video_call_switch_cam_btn)
    void onSwitchCam() {
        // Does nothing until a publisher has been added.
        if (publisher != null) {
            publisher.cycleCamera();
        }
    }

    /**
     * A message from the user in this call only marks the chat as pending (it opens on the next
     * onResume); any other message shows an error dialog. A null message is only logged.
     */
    public void handleNewMessage(FcmMessage message) {
        if (message == null) {
            Timber.e("FcmMessage is null");
            return;
        }

        if (message.isMessage() && message.getPhrendUserId() == phrendUser.getId()) {
            chatPending = true;
        } else {
            showErrorDialog(getString(R.string.new_message_while_video_call_error));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results can change which media buttons are enabled, so they are checked
        // again.
        updatePermissionButtons();
    }

    @Override
    public void onReconnected() {
        // Shown through the child fragment manager; confirming goes through leaveCall to
        // presenter.endCall, and "nevermind" only dismisses it.
        InfoDialog.newInstanceWithActions(getString(R.string.video_call_end_call),
                getString(R.string.video_call_end_call_description, phrendUser.getName()),
                getString(R.string.video_call_end_call),
                getString(R.string.nevermind))
                .setActionListener(this::leaveCall)
                .show(getChildFragmentManager(), null);
    }

    private void leaveCall() {
        presenter.endCall();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed and the stream views are taken out of the containers before
        // super, so the containers no longer hold them; the null checks cover views that were
        // never bound.
        if (subscriber != null && mSubscriberViewContainer != null) {
            subscriber.setVideoListener(null);
            subscriber = null;
            mSubscriberViewContainer.removeAllViews();
        }

        if (publisher != null && mPublisherViewContainer != null) {
            publisher = null;
            mPublisherViewContainer.removeAllViews();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told last, after the fragment's own teardown.
        presenter.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // When endCallOnStop is true, stopping ends the call and finishes the activity. When it is
        // false and deviceWasTurnedOff is set, the exemption is used up and normal behaviour
        // returns. Example: created with wasDeviceTurnedOff, the first stop resets the flags and
        // the second stop ends the call. When it is false only because the chat is loading,
        // nothing happens.
        if (endCallOnStop) {
            presenter.endCall();
            requireActivity().finish();
        } else if (deviceWasTurnedOff) {
            deviceWasTurnedOff = false;
            endCallOnStop = true;
        }
    }

    /**
     * Returns true while the video button is not selected, and refreshPublisherVisibility passes
     * that value on as the preview visibility.
     */
    private boolean isVideoOff() {
        return !mVideoButton.isSelected();
    }

    private void refreshPublisherVisibility() {
        updatePublisherVisibility(isVideoOff());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Already restored in onCreate; otherwise saved state is tried first, then arguments.
        if (phrendUser != null) {
            return;
        }

        if (savedInstanceState != null) {
            phrendUser = (PhrendUser) savedInstanceState.getSerializable(VideoCallFragment.PHREND_USER_SAVE_KEY);
        } else if (getArguments() != null) {
            phrendUser = (PhrendUser) getArguments().getSerializable(VideoCallFragment.USER_TO_CALL_KEY);
        }

        if (phrendUser == null) {
            LogUtils.logDebug(VideoCallFragment.class, "onActivityCreated, mPhrendUser is null");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onActivityCreated can restore the user after the fragment is recreated.
        outState.putSerializable(VideoCallFragment.PHREND_USER_SAVE_KEY, phrendUser);
        LogUtils.logDebugWithArgs(VideoCallFragment.class, "onSaveInsatnceState, mPhrendUser = {}", phrendUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward results to the child fragments (e.g. the chat)
        for (Fragment subFragment : getChildFragmentManager().getFragments()) {
            subFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addPublisher(Publisher newPublisher) {
        // Ignored when detached or before views are bound, like addSubscriber.
        if (!isAdded() || mPublisherViewContainer == null) {
            return;
        }

        publisher = newPublisher;

        // Tells the OpenTok renderer to fill the view when scaling.
        publisher.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
        mPublisherViewContainer.removeAllViews();

        // Detaches the publisher view from an earlier parent; this also covers the re-add made in
        // onResume.
        final ViewGroup parentView = (ViewGroup) publisher.getView().getParent();

        if (parentView != null) {
            parentView.removeAllViews();
        }

        mPublisherViewContainer.addView(publisher.getView());
        mPublisherViewContainer.setVisibility(View.VISIBLE);
        // Visibility follows the video button's current selection, not the visibility the
        // container was just given.
        refreshPublisherVisibility();
    }

    @Override
    public void removeSubscriber() {
        // Used when the remote side leaves: controls are disabled, the local preview is hidden,
        // and the refill overlay replaces the remote video.
        setCallControlsEnabled(false);
        updatePublisherVisibility(false);
        updateRefillState(true);
    }

    @Override
    public void hideControls() {
        // Reverses removeSubscriber; hiding the refill overlay reapplies the remote view from
        // remoteVideoEnabled.
        setCallControlsEnabled(true);
        refreshPublisherVisibility();
        updateRefillState(false);
    }

    @Override
    public void showVideoError(ApiError error) {
        Toast.makeText(getActivity(), error.getError(), Toast.LENGTH_SHORT).show();
    }

    private void populateViews() {
        // Both the logged-in user and phrendUser are read without null checks below; the check
        // here only logs.
        final PhrendUser loggedUser = ProfileManager.getInstance().getCurrentUser();

        if (phrendUser == null) {
            LogUtils.logDebug(VideoCallFragment.class, "initViews, mPhrendUser is null");
        }

        updatePermissionButtons();

        // The chat starts hidden (selected means hidden), and the camera switch button starts
        // selected.
        mChatButton.setSelected(true);
        mSwitchCamButton.setSelected(true);

        mCallingTitle.setText(getString(
                isIncomingCall()
                        ? R.string.video_call_incoming_call_title
                        : R.string.video_call_calling_title,
                phrendUser.getName()
        ));

        mSeekerName.setText(loggedUser.getName());
        mSpeakerNameCalling.setText(phrendUser.getName());
        mSpeakerName.setText(phrendUser.getName());

        final Resources resources = requireContext().getResources();
        final VectorDrawableCompat placeholder = VectorDrawableCompat.create(resources, R.drawable.ic_placeholder_user, requireContext().getTheme());

        // Three image loads: the other user's icon circle-cropped with a placeholder, the same
        // icon centre-cropped and blurred as a background (steel colour on error), and the
        // logged-in user's icon with rounded corners.
        Glide.with(this)
                .load(phrendUser.getIconPath())
                .apply(RequestOptions.placeholderOf(placeholder).circleCrop().transform(new RoundedCorners(mRoundedImageRadius)))
                .into(mSpeakerImage);

        Glide.with(this)
                .load(phrendUser.getIconPath())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(getContext(), BLUR_RADIUS)))
                        .error(R.color.steel))
                .into(mSpeakerImageBackground);

        Glide.with(this)
                .load(loggedUser.getIconPath())
                .apply(RequestOptions.placeholderOf(placeholder).transform(new RoundedCorners(mRoundedImageRadius)))
                .into(mSeekerAvatar);
    }

    private void updatePermissionButtons() {
        // Each media button is enabled only while its matching permission is granted.
        final int enableMicrophone = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO);
        final int enableCamera = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);

        mMicButton.setEnabled(enableMicrophone == PackageManager.PERMISSION_GRANTED);
        mVideoButton.setEnabled(enableCamera == PackageManager.PERMISSION_GRANTED);
    }

    private boolean isIncomingCall() {
        // A session id of 0 means an outgoing call; newInstance passes the id of an existing
        // stream for incoming calls.
        return sessionId != 0;
    }

    private void setNoVideoVisible(boolean visible) {
        mNoVideoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setRemoteVideoVisible(boolean visible) {
        // Does nothing while the presenter is publishing or the fragment is detached; otherwise it
        // shows either the remote video or the no-video panel with the blurred background.
        if (!isAdded() || presenter.isPublishing()) {
            return;
        }

        setSubscriberVisible(visible);
        setNoVideoVisible(!visible);
        setSpeakerBackgroundVisible(!visible);
    }

    /**
     * Hiding the overlay returns the remote view to the last known video state. Showing it hides
     * both the remote video and the no-video panel, but keeps the background.
     */
    private void updateRefillState(boolean visible) {
        mRefillContainer.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (!visible) {
            setRemoteVideoVisible(remoteVideoEnabled);
            return;
        }

        setSubscriberVisible(false);
        setNoVideoVisible(false);
        setSpeakerBackgroundVisible(true);

        final String userName = phrendUser.getName();

        // Incoming calls get the speaker title with the user's name and a fixed description;
        // outgoing calls get a fixed title and a description with the name.
        mRefillTitle.setText(
                isIncomingCall()
                        ? getString(R.string.video_call_refill_speaker_title, userName)
                        : mSeekerRefillTitle
        );

        mRefillDescription.setText(
                isIncomingCall()
                        ? mSpeakerRefillDescription
                        : getString(R.string.video_call_refill_seeker_description, userName)
        );
    }

    private void setSubscriberVisible(boolean visible) {
        // INVISIBLE keeps the container's layout space and the subscriber view inside it.
        mSubscriberViewContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setCallControlsEnabled(boolean enabled) {
        mMicButton.setEnabled(enabled);
        mVideoButton.setEnabled(enabled);
        mSwitchCamButton.setEnabled(enabled);
    }

    private void setSpeakerBackgroundVisible(boolean visible) {
        mSpeakerImageBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
        mColorBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Nullable
    private ChatFromVideoFragment getChatFragment() {
        // Returns null when detached or with no activity; otherwise returns whatever child sits in
        // the chat container, cast to ChatFromVideoFragment.
        return (isAdded() && getActivity() != null)
                ? (ChatFromVideoFragment) getChildFragmentManager().findFragmentById(R.id.video_call_chat_container)
                : null;
    }

    /**
     * Called once remote video arrives; removes the ringing UI and the background layers behind
     * it.
     */
    private void hideCallingViews() {
        mCallingViews.setVisibility(View.GONE);
        mSpeakerImageBackground.setVisibility(View.GONE);
        mColorBackground.setVisibility(View.GONE);
        mNoVideoContainer.setVisibility(View.GONE);
    }

    private void openClaimMoney() {
        RefillActivity.start(getActivity(), "on_demand_refill_during_video");
    }

    private void openRefill() {
        RefillActivity.start(getActivity(), "on_demand_refill_during_video");
    }

    /**
     * The avatar is the opposite of the preview. The first child, the publisher view, is also
     * switched, since changing only the container may not hide the rendered video.
     */
    private void updatePublisherVisibility(boolean visible) {
        mSeekerAvatar.setVisibility(visible ? View.GONE : View.VISIBLE);
        mPublisherViewContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (mPublisherViewContainer.getChildCount() <= 0) {
            return;
        }

        mPublisherViewContainer.getChildAt(0).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The slide distance is the preview container's height, negated. Example: a height of 900 px
     * moves the base container to -900.
     */
    private void showChat() {
        mChatButton.setSelected(false);
        mChatContainer.setVisibility(View.VISIBLE);

        final BaseMessagingFragment chatFragment = ChatFromVideoFragment.newInstance(phrendUser);
        final float translationY = -mVideoPreviewContainer.getHeight();

        chatFragment.setListener(chatListener);

        // Added to the back stack so hideChat can remove it with popBackStack.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.video_call_chat_container, chatFragment)
                .addToBackStack(null)
                .commit();

        mBaseContainer.animate()
                .translationY(translationY)
                .setDuration(ANIMATION_DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is moved only after the slide ends. It leaves the full-size
                        // container in every case, but goes into the chat preview only if remote
                        // video is enabled.
                        if (subscriber == null) {
                            return;
                        }

                        final ChatFromVideoFragment chatFragment = getChatFragment();

                        if (chatFragment != null) {
                            final View subscriberView = subscriber.getView();
                            mSubscriberViewContainer.removeView(subscriberView);

                            if (remoteVideoEnabled) {
                                chatFragment.showVideoPreview(subscriberView);
                            }
                        }
                    }
                })
                .start();
    }

    private void hideChat() {
        mChatButton.setSelected(true);

        // The remote view goes back into the full-size container before the slide, so it is
        // visible while the chat closes.
        final ChatFromVideoFragment chatFragment = getChatFragment();

        if (chatFragment != null) {
            chatFragment.hideVideoPreview();
        }

        if (subscriber != null) {
            mSubscriberViewContainer.removeAllViews();
            mSubscriberViewContainer.addView(subscriber.getView());
        }

        mBaseContainer.animate()
                .translationY(0)
                .setDuration(ANIMATION_DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // If the fragment is no longer resumed when the slide ends, the chat
                        // fragment is not popped and its container stays visible.
                        if (!isResumed()) {
                            return;
                        }

                        final FragmentManager fragmentManager = getChildFragmentManager();
                        fragmentManager.popBackStack();
                        mChatContainer.setVisibility(View.GONE);
                    }
                })
                .start();
    }
}
