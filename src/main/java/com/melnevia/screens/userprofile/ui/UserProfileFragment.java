/*
 * Shows another user's profile and sends the viewer's actions from it into the chat, audio-call
 * and video-call presenters. Those presenters report back through the view interfaces this
 * fragment implements. When opened from search with a shared-element transition, it binds the
 * preview user at once and starts the network profile load only when the transition ends;
 * otherwise it loads in onViewCreated. Profile data arrives in two parts: the profile through
 * showProfile and the chat record through onMessageReceived. A drag-down gesture on the expanded
 * header fades and shrinks the content and closes the screen past a threshold.
 */
package com.melnevia.screens.userprofile.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Relay;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.data.ProfileManager;
import com.melnevia.dialog.ArrangeVideoChatDialog;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.profile.dialog.UserProfileContract;
import com.melnevia.feature.userprofile.tabs.ProfileTabsAdapter;
import com.melnevia.screens.base.OfflineLabelFragment;
import com.melnevia.screens.calls.CallPresenterImpl;
import com.melnevia.screens.calls.audio.AudioCallContract;
import com.melnevia.screens.calls.audio.AudioCallPresenterImpl;
import com.melnevia.screens.calls.audio.CallPermissionHelper;
import com.melnevia.screens.calls.audio.CallState;
import com.melnevia.screens.calls.CallContract.CallPresenter;
import com.melnevia.screens.calls.CallContract.CallType;
import com.melnevia.screens.calls.CallContract.CallView;
import com.melnevia.screens.calls.videocalls.VideoCallContract;
import com.melnevia.screens.calls.videocalls.VideoCallPresenter;
import com.melnevia.screens.calls.videocalls.start.StartVideoFragment;
import com.melnevia.screens.chat.quick_message.QuickMessageFragment;
import com.melnevia.screens.chat.single_chat.ChatContract;
import com.melnevia.screens.chat.single_chat.HoldOnDialogFragment;
import com.melnevia.screens.chat.single_chat.SingleChatPresenter;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.userprofile.images.ImagesPagerAdapter;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.DrawableUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.transition.TransitionListenerAdapter;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PrioritizedNestedScrollView;
import com.melnevia.view.profile.StarButton;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import org.parceler.Parcels;

/**
 * Acts as the view for the profile, audio-call, video-call and call presenters it hosts, and also
 * implements ChatContract.ChatPresenter, so the single-chat presenter calls back into it through
 * methods such as loadMessages and onMessageReceived.
 */
public class UserProfileFragment extends OfflineLabelFragment
        implements UserProfileContract.UserProfileViewContract, AudioCallContract.AudioCallViewContract, VideoCallContract.VideoCallStateViewContract,
        ChatContract.ChatPresenter, CallView {

    /**
     * Set in onViewCreated when the shared-element path is taken; while true, setActive still
     * toggles the progress bar but leaves the profile layout's visibility untouched.
     */
    private boolean sharedElementPending;

    /**
     * Fraction of the measured profile height the finger must have moved down on release for the
     * screen to close; smaller drags animate back.
     */
    private static final float DISMISS_DISTANCE_RATIO = 0.3F;
    /**
     * Fraction of the profile height at which a drag closes the screen during the move itself,
     * without waiting for the finger to lift.
     */
    private static final float DRAG_BACK_RATIO = 0.6F;
    private static final int DEFAULT_DURATION_MS = 500;

    public static final String TAG = "UserProfileFragment";
    /**
     * Y of the first ACTION_MOVE of a drag, or -1 when no drag is in progress; ACTION_UP treats -1
     * as "nothing to finish".
     */
    private int dragStartY = -1;
    /**
     * Kept in sync by the app bar offset listener; the dismiss gesture is ignored unless the
     * header is fully expanded.
     */
    private boolean isAppBarExpanded = true;
    /**
     * Measured when the gesture is set up, and re-read on the first move if the layout had not
     * been measured yet and this is still 0.
     */
    private int profileHeight;

    @BindView(R.id.user_profile_appbar)
    AppBarLayout mAppBar;

    @BindView(R.id.user_profile_nested_scroll)
    PrioritizedNestedScrollView mNestedScrollView;

    @BindView(R.id.user_profile_background)
    View mBackgroundView;

    @BindView(R.id.user_profile_photos)
    View mUserPhotosView;

    /**
     * Held in a field so that onDestroyView removes the same listener instance that
     * setupTouchDismiss added; a fresh method reference would be a different object and would not
     * be removed.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = this::onAppBarOffsetChanged;
    @BindView(R.id.user_profile_coordinator_layout)
    CoordinatorLayout mProfileLayout;

    @BindView(R.id.user_profile_name_and_age_text)
    TextView mNameAndAge;

    @BindView(R.id.user_photos_viewpager)
    ViewPager mPhotosViewPager;

    @BindView(R.id.user_photos_tab_layout)
    TabLayout mPhotosTabLayout;

    @BindView(R.id.user_profile_starred_icon)
    StarButton mStarredCheckBox;

    @BindView(R.id.user_profile_description)
    TextView mDescription;

    @BindView(R.id.user_profile_tab_layout)
    TabLayout mUserInfoTabLayout;

    @BindView(R.id.user_profile_viewpager)
    ViewPager mUserInfoViewPager;

    @BindView(R.id.user_profile_actions_container)
    ViewGroup mActionsContainer;

    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    @BindView(R.id.user_profile_phone_btn)
    ImageButton mAudioButton;

    @BindView(R.id.user_profile_video_btn)
    ImageButton mVideoButton;

    @BindView(R.id.user_profile_back_btn)
    ImageView mBackButton;

    @BindView(R.id.user_profile_toolbar)
    Toolbar mToolbar;

    @BindColor(R.color.squash)
    int mBusyColor;

    @BindColor(R.color.bluey_grey)
    int mOffColor;

    @BindColor(R.color.dark_lime_green)
    int mAvailableColor;

    @BindColor(R.color.material_light_green)
    int mArrangedColor;

    @BindView(R.id.first_photo_holder)
    ImageView mFirstPhoto;

    /**
     * Relay taken from the chat record in onMessageReceived and passed to the audio presenter when
     * an audio call proceeds.
     */
    private Relay userInfo;
    /**
     * Filled by onMessageReceived; many dialog and call paths read its name or id, and several of
     * them check it for null first.
     */
    private PhrendUser phrendUser;
    /**
     * Filled by showProfile; proceedWithCall and onStarredClicked do nothing while it is null.
     */
    private SearchedUserProfile searchedProfile;
    private AudioCallContract.AudioCallPresenterContract audioCallPresenter;
    private VideoCallContract.VideoCallStartContract videoCallPresenter;
    private StartVideoFragment startVideoFragment;
    private CallPresenter callStarter;

    private ChatContract.ChatView chatPresenter;

    @Inject
    UserProfileContract.UserProfilePresenterContract profilePresenter;

    private CallPermissionHelper callPermissions;
    private long userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_profile;
    }

    @Override
    protected boolean isNetworkReceiverEnabled() {
        return false;
    }

    /**
     * All three refill entry points open the refill screen with the same source string; they
     * differ only in which dialog action uses them.
     */
    private void openRefillAfterCallError() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    private void openRefillForVideoCall() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    private void openRefillForLowBalance() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    /**
     * Packs the target user's id, slug and optional search preview into the arguments;
     * onViewCreated reads them back and uses the preview only when it is non-null.
     */
    public static UserProfileFragment newInstance(long userId, String slug, @Nullable SearchedUser searchedUser) {
        Bundle args = new Bundle();
        args.putLong(UserProfileActivity.EXTRA_USER_ID, userId);
        args.putString(UserProfileActivity.EXTRA_SLUG, slug);
        args.putParcelable(UserProfileActivity.EXTRA_SEARCHED_USER, Parcels.wrap(searchedUser));
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openMainScreen() {
        MainActivity.startAtSection(getActivity(), 3);
    }

    /**
     * Logs "total_phone_attempts" on every call attempt, and "first_phone_attempts" once per
     * install, guarded by a stored flag. For example, the first attempt logs both events and sets
     * the flag; every later attempt logs only the total.
     */
    private void trackPhoneCallAttempt() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "profile");
        if (!AppPrefs.getBoolean(getActivity(), "PREF_IS_FIRST_PHONE_CALL_SENT")) {
            AnalyticsHelper.logEventWithBundle(getActivity(), "first_phone_attempts", bundle);
            AppPrefs.putBoolean(getActivity(), "PREF_IS_FIRST_PHONE_CALL_SENT", true);
        }
        AnalyticsHelper.logEventWithBundle(getActivity(), "total_phone_attempts", bundle);
    }

    /**
     * Wires up the drag-to-dismiss gesture, used only on the shared-element path. It tracks the
     * app bar offset so drags are ignored when collapsed, and records the layout height the drag
     * distance is measured against.
     */
    private void setupTouchDismiss() {
        mAppBar.addOnOffsetChangedListener(offsetChangedListener);
        profileHeight = mProfileLayout.getMeasuredHeight();
        mProfileLayout.setOnTouchListener(this::onProfileTouch);
    }

    /**
     * Returns the dragged-down view to full opacity and size over 200 ms. The alpha animation runs
     * from the current alpha to 1; at its start the views' own alpha is set to 1 so the animation
     * alone drives the fade.
     */
    private void animateRestore() {
        AlphaAnimation alpha = new AlphaAnimation(mNestedScrollView.getAlpha(), 1F);
        alpha.setDuration(200L);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mNestedScrollView.setAlpha(1F);
                mBackgroundView.setAlpha(1F);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mNestedScrollView.startAnimation(alpha);
        mBackgroundView.startAnimation(alpha);

        // The photos view still carries its dragged scale, so animating from 1 to its inverse ends
        // at apparent full size. For example, a scale of 0.8 animates toward 1.25, and 0.8 × 1.25
        // = 1. At the end the real scale is set to 1 and the animation cleared, and fill-after
        // holds the last frame until then.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1 / mUserPhotosView.getScaleX(),
                1, 1 / mUserPhotosView.getScaleY(), Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mUserPhotosView.setScaleX(1F);
                mUserPhotosView.setScaleY(1F);
                mUserPhotosView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation.setFillAfter(true);
        mUserPhotosView.startAnimation(scaleAnimation);
    }

    /**
     * Resumes the activity's postponed enter transition once the first photo has loaded or failed.
     * Below API 22 it waits for the next pre-draw of that photo, and the listener removes itself
     * so it runs only once.
     */
    private void startPostponedTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getActivity().supportStartPostponedEnterTransition();
        } else {
            mFirstPhoto.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mFirstPhoto.getViewTreeObserver().removeOnPreDrawListener(this);
                    getActivity().supportStartPostponedEnterTransition();
                    return true;
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) // Transition is for API21+
    private boolean setupSharedElementTransition() {
        Window window = getActivity().getWindow();
        android.transition.Transition enterTransition = window.getSharedElementEnterTransition();
        if (enterTransition == null) {
            return false;
        }
        // The listener removes itself on end or cancel, so it fires at most once. On end it starts
        // the same profile and chat loads that onViewCreated runs directly when there is no
        // transition.
        enterTransition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionCancel(Transition transition) {
                transition.removeListener(this);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                profilePresenter.loadUserProfile(userId);
                chatPresenter.showCallEnded();
                chatPresenter.showError(getArguments().getString(UserProfileActivity.EXTRA_SLUG));
                transition.removeListener(this);
            }
        });
        return true;
    }

    /**
     * Needs both halves of the data: searchedProfile comes from showProfile and phrendUser from
     * onMessageReceived. Both call this method, so whichever arrives second triggers the summary
     * load.
     */
    private void checkStarredStatus() {
        if (searchedProfile != null && phrendUser != null) {
            profilePresenter.loadUserSummary(phrendUser.getId());
        }
    }

    /**
     * Fills the header from the search preview while the full profile is still loading, and makes
     * the layout visible for the transition. The Glide listener returns false in both cases so
     * Glide still handles the result, and the postponed transition starts whether the photo loads
     * or fails.
     */
    private void bindSearchedUser(SearchedUser searchedUser) {
        mProfileLayout.setVisibility(View.VISIBLE);
        mNameAndAge.setText(getString(R.string.search_browse_user_name_and_age, searchedUser.getName(), searchedUser.getAge()));
        mDescription.setText(searchedUser.getGreeting());
        Glide.with(this)
                .load(searchedUser.getMainProfilePhotoUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startPostponedTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startPostponedTransition();
                        return false;
                    }
                })
                .into(mFirstPhoto);
    }

    /**
     * A vertical offset of 0 means the app bar is fully expanded; any scroll away from that
     * disables the dismiss gesture.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        isAppBarExpanded = verticalOffset == 0;
    }

    /**
     * Runs from an asynchronous subscription, so it checks that the fragment is still added and
     * the container still bound. Both call buttons are shown only when the given user has an
     * active milestone, with the visibility change animated.
     */
    private void updateCallButtons(PhrendUser phrendUser) throws Exception {
        if (isAdded() && mActionsContainer != null) {
            TransitionManager.beginDelayedTransition(mActionsContainer);
            boolean isCallAvailable = phrendUser.hasActiveMilestone();
            mAudioButton.setVisibility(isCallAvailable ? View.VISIBLE : View.GONE);
            mVideoButton.setVisibility(isCallAvailable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Bound as the start-video fragment's dismiss listener; it tells the video presenter to end
     * the call.
     */
    private void onVideoCallStarted() {
        videoCallPresenter.endCall();
    }

    /**
     * Runs one second after a star click through postDelayed, so it first checks that the fragment
     * is still added.
     */
    private void enableStarButton() {
        if (!isAdded()) {
            return;
        }
        mStarredCheckBox.setEnabled(true);
    }

    // Dragging down fades and shrinks the profile; far enough closes the screen
    private boolean onProfileTouch(View v, MotionEvent event) {
        if (!isAppBarExpanded) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (profileHeight == 0) {
                    profileHeight = mProfileLayout.getMeasuredHeight();
                }
                if (dragStartY == -1) {
                    dragStartY = (int) event.getY();
                }
                float dragDistance = event.getY() - dragStartY;
                float ratio = dragDistance / profileHeight;
                float RATIO = 2F;
                if (ratio > 0) {
                    float alpha = 1F - RATIO * ratio / 3F;
                    mNestedScrollView.setAlpha(alpha);
                    mBackgroundView.setAlpha(alpha);
                    mUserPhotosView.setScaleX(alpha);
                    mUserPhotosView.setScaleY(alpha);

                    if (ratio > DRAG_BACK_RATIO) {
                        onBackClicked();
                        return false;
                    }
                }
                break;
            // Release decides between closing and restoring. On a 1000 px profile, a 400 px drag
            // gives 0.4 > 0.3 and the screen closes, while a 200 px drag gives 0.2, so the view
            // animates back and the drag start is cleared for the next gesture.
            case MotionEvent.ACTION_UP:
                if (dragStartY == -1) return false;
                float startDistance = event.getY() - dragStartY;
                float dismissRatio = startDistance / profileHeight;
                if (dismissRatio > DISMISS_DISTANCE_RATIO) {
                    onBackClicked();
                    return false;
                }
                animateRestore();
                dragStartY = -1;
                break;
        }
        return true;
    }

    /**
     * Arrange-dialog callback; passes the user back through the generic call starter as a video
     * call.
     */
    private void startVideoCallAfterArrange() {
        callStarter.startCall(phrendUser, CallType.VIDEO_CALL);
    }

    /**
     * Busy-dialog callback; calls the video presenter with true, whereas onUnavailable calls it
     * with false.
     */
    private void startVideoCallWhenFree() {
        videoCallPresenter.startCall(phrendUser.getId(), true);
    }

    /**
     * Hands the number to the permission helper before requesting permission, so that
     * onRequestPermissionsResult can act on it once the user answers.
     */
    private void confirmAudioCall(String slug) {
        callPermissions.setPhoneNumber(slug);
        callPermissions.requestCallPermission();
        trackPhoneCallAttempt();
    }

    /**
     * Closes the hosting activity when called, if the fragment is still attached to one.
     */
    @Override
    public void loadMessages() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showUnavailable() {
        if (phrendUser == null) {
            Timber.w("Phrend user null");
            return;
        }
        HoldOnDialogFragment.newInstanceForContactUser(phrendUser)
                .show(getChildFragmentManager(), "HoldOnDialogFragment");
    }

    /**
     * Stores the relay and the chat user from the record, then asks ProfileManager for the current
     * user and shows or hides the call buttons from its milestone state. Errors from that request
     * are only printed.
     */
    @Override
    public void onMessageReceived(PhrendRecord record) {
        userInfo = record.getUserRelayNumber();
        phrendUser = record.getPhrendUser();
        ProfileManager.getInstance().fetchCurrentUser()
                .subscribe(this::updateCallButtons,
                        Throwable::printStackTrace);
        checkStarredStatus();
    }

    /**
     * Offers to arrange a video chat; confirming routes a video call through the call starter.
     */
    @Override
    public void onResume2() {
        ArrangeVideoChatDialog.newInstance(phrendUser.getName())
                .setArrangeListener(this::startVideoCallAfterArrange)
                .show(getFragmentManager(), null);
    }

    @Override
    public void showErrorResource2(@StringRes int messageId) {
        showErrorDialog(getString(messageId));
    }

    /**
     * Error dialog whose action button opens the refill screen; the second button only dismisses.
     */
    @Override
    public void showErrorDialog(String message, @StringRes int actionMessageId) {
        InfoDialog.newInstanceWithActions(null, message, getString(actionMessageId), getString(R.string.dismiss))
                .setActionListener(this::openRefillAfterCallError)
                .show(getFragmentManager(), null);
    }

    /**
     * Opens the quick-message screen on the back stack; it commits allowing state loss so it can
     * run after the state is saved.
     */
    @Override
    public void showHoldOnDialog() {
        if (phrendUser == null) {
            Timber.w("Phrend user null");
            return;
        }

        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, QuickMessageFragment.newInstance(phrendUser), "QuickMessageFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Needs the loaded profile for the callee's name and gender. An audio call goes to the audio
     * presenter with the relay from the chat record, and a video call goes through onUnavailable.
     */
    @Override
    public void proceedWithCall(CallType callType) {
        if (searchedProfile == null) return;

        switch (callType) {
            case AUDIO_CALL:
                audioCallPresenter.startCall(userInfo, userId, searchedProfile.getName(), searchedProfile.getTypedGender());
                break;
            case VIDEO_CALL:
                onUnavailable();
                break;
        }
    }

    /**
     * With an active milestone the dialog offers a confirm button that starts the permission flow
     * for the given number; without one it shows only OK.
     */
    @Override
    public void showCallDialog(String userName, CharSequence message, String userNumber, boolean hasActiveMilestone) {
        if (hasActiveMilestone) {
            InfoDialog.newInstanceWithActions(userName, message, getString(R.string.audio_call_confirm_call), getString(R.string.cancel))
                    .setActionListener(() -> confirmAudioCall(userNumber))
                    .show(getChildFragmentManager(), null);
        } else {
            InfoDialog.newInstanceWithAction(userName, message, getString(R.string.ok))
                    .show(getChildFragmentManager(), null);
        }
    }

    /**
     * A missing context is reported to Crashlytics instead of showing a dialog. When the milestone
     * flag is set, the dialog's action opens the main screen.
     */
    @Override
    public void showCallRequirement(String message, boolean isActiveMilestone) {
        Context context = getContext();
        if (context == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Context null"));
            return;
        }
        if (isActiveMilestone) {
            InfoDialog.newInstanceWithActions(null, message, context.getString(R.string.dialog_complete_profile), context.getString(R.string.dismiss))
                    .setActionListener(this::openMainScreen)
                    .show(getFragmentManager(), null);
        } else {
            InfoDialog.newInstanceWithAction(null, message, context.getString(R.string.dismiss))
                    .show(getFragmentManager(), null);
        }
    }

    /**
     * Low-balance dialog for video calls, naming the callee; its action opens the refill screen.
     */
    @Override
    public void showVideoCall() {
        InfoDialog.newInstanceWithActions(
                null,
                getString(R.string.lack_of_money_start_video_call_dialog_text, phrendUser.getName()),
                getString(R.string.lack_of_money_refill),
                getString(R.string.dismiss)).setActionListener(this::openRefillForLowBalance)
                .show(getFragmentManager(), null);
    }

    /**
     * Overlays the start-video screen on the activity content. It commits normally when resumed
     * and allows state loss otherwise, so the commit does not fail after the state is saved.
     */
    @Override
    public void onPublishing() {
        startVideoFragment = StartVideoFragment.newInstance(phrendUser, TAG);
        startVideoFragment.setDismissListener(this::onVideoCallStarted);
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, startVideoFragment)
                .addToBackStack(null);

        if (isResumed()) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Asks for confirmation, then retries the video call through startVideoCallWhenFree.
     */
    @Override
    public void onBusy() {
        showConfirmDialog(getString(R.string.video_call_active_calls),
                getString(R.string.video_call_phrend_busy_dialog_msg),
                this::startVideoCallWhenFree);
    }

    @Override
    public void onUnavailable() {
        videoCallPresenter.startCall(phrendUser.getId(), false);
    }

    /**
     * Requires both searchedProfile and phrendUser. A rejected profile gets an empty photo list,
     * and the dot tabs are linked only when there are tags. An offscreen limit of 2 keeps two
     * photo pages on each side of the current one.
     */
    @Override
    public void showTags(List<String> tags) {
        ImagesPagerAdapter adapter;
        adapter = new ImagesPagerAdapter(getChildFragmentManager(),
                searchedProfile.isRejected() ? new ArrayList<>() : new ArrayList<>(phrendUser.getImages()),
                tags,
                phrendUser.getGender(), phrendUser.isProfilePhotoBlur());
        mPhotosViewPager.setOffscreenPageLimit(2);
        mPhotosViewPager.setAdapter(adapter);
        if (tags != null && !tags.isEmpty()) {
            mPhotosTabLayout.setupWithViewPager(mPhotosViewPager);
        }

        mPhotosViewPager.setVisibility(View.VISIBLE);
        mPhotosTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the progress bar while active. The profile layout is hidden during loading only while
     * no chat user is known or while it is already hidden. For example, active=true with no user
     * hides it and active=false shows it again.
     */
    @Override
    public void setActive(boolean active) {
        if (!isAdded()) {
            return;
        }
        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        // While the shared element transition runs, the profile layout stays as it is
        if (sharedElementPending) {
            return;
        }
        if (phrendUser == null || mProfileLayout.getVisibility() == View.GONE) {
            mProfileLayout.setVisibility(active ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same quick-message screen as showHoldOnDialog, opened with the hint text as its description.
     */
    @Override
    public void showHint(String hint) {
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, QuickMessageFragment.newInstanceWithDescription(phrendUser, hint), "QuickMessageFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the start-video overlay if it is currently added.
     */
    @Override
    public void showVideoError(ApiError error) {
        if (startVideoFragment != null && startVideoFragment.isAdded()) {
            getFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(startVideoFragment)
                    .commit();
        }
    }

    /**
     * Runs before leaving the screen: it drops the photo area's background and hides the info tabs
     * if they are still bound.
     */
    void hideUserInfo() {
        mUserPhotosView.setBackground(null);
        if (mUserInfoTabLayout != null) {
            mUserInfoTabLayout.setVisibility(View.GONE);
            mUserInfoViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorResource(@StringRes int mes) {
        Context context = getContext();
        if (context == null) return;
        InfoDialog.newInstanceWithActions(null, context.getString(mes), context.getString(R.string.dialog_complete_profile), context.getString(R.string.dismiss))
                .setActionListener(this::openMainScreen)
                .show(getFragmentManager(), null);
    }

    /**
     * Both call buttons go through the generic call starter, which decides how the call proceeds.
     */
    @OnClick(R.id.user_profile_phone_btn)
    void makeCallClicked() {
        callStarter.startCall(phrendUser, CallType.AUDIO_CALL);
    }

    /**
     * Starts the video call only when the chat presenter's isCallActive returns true; otherwise
     * the click does nothing.
     */
    @OnClick(R.id.user_profile_video_btn)
    void makeVideoCallClicked() {
        if (chatPresenter.isCallActive()) {
            callStarter.startCall(phrendUser, CallType.VIDEO_CALL);
        }
    }

    /**
     * Before the chat user is known this defers to the base refresh; afterwards it only shows the
     * no-internet dialog.
     */
    @Override
    public void refresh() {
        if (phrendUser == null) {
            super.refresh();
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onViewCreated uses profilePresenter.
        AndroidSupportInjection.inject(this);
    }

    @OnClick(R.id.user_profile_back_btn)
    void onBackClicked() {
        // Shared by the back button and the drag-dismiss gesture.
        hideUserInfo();
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each presenter gets this fragment as its view; all of them are released in
        // onDestroyView.
        audioCallPresenter = new AudioCallPresenterImpl(this);
        videoCallPresenter = new VideoCallPresenter(this);
        chatPresenter = new SingleChatPresenter(this);
        callStarter = new CallPresenterImpl(this);
        callPermissions = new CallPermissionHelper(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the same listener instance added in setupTouchDismiss, then releases every
        // presenter before the views go away.
        mAppBar.removeOnOffsetChangedListener(offsetChangedListener);
        profilePresenter.onDestroy();
        audioCallPresenter.onDestroy();
        videoCallPresenter.onDestroy();
        chatPresenter.dispose();
        callStarter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pairs with attach in onResume, so the video presenter only drives the view while the
        // fragment is resumed.
        videoCallPresenter.detach();
        chatPresenter.showOfflineState();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that made the request in confirmAudioCall.
        callPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoCallPresenter.attach();
        chatPresenter.finishChat();
    }

    /**
     * Ignored until the profile is loaded. When offline it goes through refresh instead. Otherwise
     * the button is disabled for 1000 ms to block repeated taps, toggled, and its new checked
     * state is sent to the presenter.
     */
    @OnClick(R.id.user_profile_starred_icon)
    void onStarredClicked() {
        if (searchedProfile == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }

        mStarredCheckBox.setEnabled(false);
        mStarredCheckBox.postDelayed(this::enableStarButton, 1000L);
        mStarredCheckBox.toggle(true);
        profilePresenter.setStarred(mStarredCheckBox.isChecked());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the app bar height to the screen width so the photo header is square; on a 1080 px
        // wide screen it becomes 1080 px tall.
        ViewGroup.LayoutParams layoutParams = mAppBar.getLayoutParams();
        layoutParams.height = getResources().getDisplayMetrics().widthPixels;
        mAppBar.setLayoutParams(layoutParams);
        userId = getArguments().getLong(UserProfileActivity.EXTRA_USER_ID);
        SearchedUser searchedUser = (SearchedUser) Parcels.unwrap(getArguments().getParcelable(UserProfileActivity.EXTRA_SEARCHED_USER));
        // The preview path needs a search preview, API 21 or newer and a window enter transition.
        // Only then is the network load deferred to the transition end, and only there is
        // drag-to-dismiss set up.
        if (searchedUser != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && setupSharedElementTransition()) {
            sharedElementPending = true;
            bindSearchedUser(searchedUser);
            setupTouchDismiss();
        } else {
            profilePresenter.loadUserProfile(userId);
            chatPresenter.showCallEnded();
            chatPresenter.showError(getArguments().getString(UserProfileActivity.EXTRA_SLUG));
        }

        // Lets the info pager take scroll priority inside the nested scroll view.
        mNestedScrollView.setPriorityViews(Collections.singletonList(mUserInfoViewPager));
    }

    /**
     * Maps the audio state to enabled and tint: ON is enabled and green; OFF and ARRANGE are
     * disabled and grey; BUSY is disabled and orange. Every state except OFF forces the button
     * visible, and OFF leaves its visibility as it was.
     */
    @Override
    public void onIncomingCall(CallState state) {
        TransitionManager.beginDelayedTransition(mActionsContainer);
        if (state != CallState.OFF) {
            mAudioButton.setVisibility(View.VISIBLE);
        }
        Drawable tintedButton = mAudioButton.getBackground();
        switch (state) {
            case ON:
                mAudioButton.setEnabled(true);
                DrawableUtils.tintDrawable(tintedButton, mAvailableColor);
                break;
            case OFF:
            case ARRANGE:
                mAudioButton.setEnabled(false);
                DrawableUtils.tintDrawable(tintedButton, mOffColor);
                break;
            case BUSY:
                mAudioButton.setEnabled(false);
                DrawableUtils.tintDrawable(tintedButton, mBusyColor);
                break;
        }
    }

    /**
     * Unlike the audio button, the video button is always made visible, and ARRANGE keeps it
     * enabled with its own tint so an arranged call can still be started.
     */
    @Override
    public void onOutgoingCall(CallState state) {
        Timber.v("updateVideoAvailability, state %s", state);
        TransitionManager.beginDelayedTransition(mActionsContainer);
        mVideoButton.setVisibility(View.VISIBLE);
        Drawable tintedButton = mVideoButton.getBackground();
        switch (state) {
            case ON:
                mVideoButton.setEnabled(true);
                DrawableUtils.tintDrawable(tintedButton, mAvailableColor);
                break;
            case OFF:
                mVideoButton.setEnabled(false);
                DrawableUtils.tintDrawable(tintedButton, mOffColor);
                break;
            case ARRANGE:
                mVideoButton.setEnabled(true);
                DrawableUtils.tintDrawable(tintedButton, mArrangedColor);
                break;
            case BUSY:
                mVideoButton.setEnabled(false);
                DrawableUtils.tintDrawable(tintedButton, mBusyColor);
                break;
        }
    }

    /**
     * Quick chat goes through the profile presenter, which answers through showHoldOnDialog or
     * showHint.
     */
    @OnClick(R.id.user_profile_chat_btn)
    void quickChatClicked() {
        profilePresenter.onRequestClicked();
    }

    /**
     * Dialog shown when the viewer cannot pay for the video call; its action opens the refill
     * screen.
     */
    @Override
    public void showWaitingScreen() {
        InfoDialog.newInstanceWithActions(
                null,
                getString(R.string.lack_of_money_video_call_no_cc_dialog_text, phrendUser.getName()),
                getString(R.string.dialog_claim_money),
                getString(R.string.dismiss))
                .setActionListener(this::openRefillForVideoCall)
                .show(getFragmentManager(), null);
    }

    /**
     * Stamps the slug from the arguments onto the profile and fills the header and info tabs. It
     * assumes the tab adapter yields at least two tabs, since it gives the first two tab views
     * fixed ids. It ends with the starring check, which needs the chat user too.
     */
    @Override
    public void showProfile(SearchedUserProfile searchedProfile, SearchedUserProfile profile2) {
        this.searchedProfile = searchedProfile;
        searchedProfile.setSlug(getArguments().getString(UserProfileActivity.EXTRA_SLUG));
        mStarredCheckBox.setChecked(searchedProfile.isStarred());
        mNameAndAge.setText(getString(R.string.search_browse_user_name_and_age, searchedProfile.getName(), searchedProfile.getAge()));
        mDescription.setText(searchedProfile.getNonNullGreeting());

        mUserInfoViewPager.setAdapter(new ProfileTabsAdapter(getChildFragmentManager(), searchedProfile, profile2));
        mUserInfoTabLayout.setupWithViewPager(mUserInfoViewPager);

        ViewGroup tabs = (ViewGroup) mUserInfoTabLayout.getChildAt(0);
        tabs.getChildAt(0).setId(R.id.phrend_profile_about_tab);
        tabs.getChildAt(1).setId(R.id.phrend_profile_personality_tab);
        mStarredCheckBox.setChecked(searchedProfile.isStarred());
        checkStarredStatus();
    }
}
