/*
 * Runs a one-to-one chat screen. It reads one of several argument sets written by the static
 * factories, works out the other user's id, and asks the chat presenter to load that user. When a
 * record arrives in onMessageReceived, the fragment binds the toolbar name, avatar and online dot,
 * and keeps the relay number and note. Separate presenters created in onCreate handle audio calls,
 * video calls, call routing, call permission and availability, and each calls back into this
 * fragment through the view interfaces it implements. Presenters are attached in onResume,
 * detached in onPause and released in onDestroyView.
 */
package com.melnevia.screens.chat.single_chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.dialog.ArrangeVideoChatDialog;
import com.melnevia.dialog.EditPhrendNoteDialog;
import com.melnevia.dialog.block.BlockReportUserDialog;
import com.melnevia.dialog.block.BlockUserDialog;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.Chat;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Relay;
import com.melnevia.api.response2.PhrendRecord;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.calls.CallContract;
import com.melnevia.screens.calls.CallContract.CallType;
import com.melnevia.screens.calls.CallPresenterImpl;
import com.melnevia.screens.calls.audio.AudioCallContract;
import com.melnevia.screens.calls.audio.AudioCallPresenterImpl;
import com.melnevia.screens.calls.audio.CallPermissionHelper;
import com.melnevia.screens.calls.audio.CallState;
import com.melnevia.screens.calls.videocalls.VideoCallContract;
import com.melnevia.screens.calls.videocalls.VideoCallPresenter;
import com.melnevia.screens.calls.videocalls.start.StartVideoFragment;
import com.melnevia.screens.chat.BaseChatFragment;
import com.melnevia.screens.chat.actions.ChatFragmentComponents;
import com.melnevia.screens.chat.availability.UpdateAvailabilityPresenter;
import com.melnevia.screens.payment.gift.SendGiftActivity;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.screens.report.ReportAbuseActivity;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;
import com.melnevia.storage.realm.MissedCall;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.DrawableUtils;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.SlugParser;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.glide.transformation.BlurTransformation;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Implements several view and presenter interfaces so that each presenter built in onCreate can be
 * handed this instance. Two of the interfaces share the simple name ChatContract, so the
 * availability one is written fully qualified.
 */
public class SingleChatFragment extends BaseChatFragment implements AudioCallContract.AudioCallViewContract,
                                                                    ChatContract.ChatPresenter,
                                                                    VideoCallContract.VideoCallStateViewContract,
                                                                    CallContract.CallView,
                                                                    ChatFragmentComponents.UserActionView,
                                                                    SearchResultContract.SearchResultViewContract,
                                                                    com.melnevia.screens.chat.availability.ChatContract.ChatView {
    /**
     * Passed as the tag argument to StartVideoFragment.newInstance when a video call starts
     * publishing.
     */
    public static final String TAG = "SingleChatFragment";
    /**
     * Argument keys. newFromNewMessage writes the slug, suggestion and FCM message; the other
     * factories each write one serializable. onViewCreated reads them in a fixed order of
     * precedence.
     */
    private static final String ARG_USER_SLUG_KEY = "ARG_USER_SLUG";
    private static final String ARG_MISSED_CALL_KEY = "ARG_MISSED_CALL";
    private static final String ARG_NEW_MESSAGE_KEY = "ARG_NEW_MESSAGE";
    private static final String ARG_CHAT_PHREND_KEY = "ARG_CHAT_PHREND";
    private static final String ARG_SUGGESTION_KEY = "ARG_SUGGESTION";
    /**
     * Set in onViewCreated from whichever argument is present, then overwritten by
     * onMessageReceived. Used when hiding the chat, saving a note and telling the base presenter
     * which chat is selected.
     */
    private long userId;
    @Inject
    SearchResultContract.SearchResultPresenterContract searchResultPresenter;
    /**
     * Availability presenter. onMessageReceived gives it this chat's id, and it reports statuses
     * back through showUpdates.
     */
    private UpdateAvailabilityPresenter messagingPresenter;
    /**
     * Declared as the ChatView contract but built as a SingleChatPresenter in onCreate. It loads
     * the user and answers isCallActive.
     */
    private ChatContract.ChatView chatPresenter;
    /**
     * Stays null until a Chat argument or onMessageReceived supplies one. The guards in
     * makeVideoCallClicked, onUserProfileClick and onOptionsItemSelected skip their work while it
     * is null.
     */
    private PhrendUser user;
    private AudioCallContract.AudioCallPresenterContract audioCallPresenter;
    private CallPermissionHelper permissionHelper;
    private VideoCallContract.VideoCallStartContract videoCallPresenter;
    private CallContract.CallPresenter callPresenter;
    /**
     * Relay number taken from the last received record and passed to the audio presenter when an
     * audio call proceeds.
     */
    private Relay relay;
    /**
     * Kept so showVideoError can take the start-video screen down again. Cleared in onDestroyView.
     */
    private StartVideoFragment startVideoFragment;
    /**
     * Local copy of the chat note. It decides the edit-note menu title and pre-fills the note
     * dialog. onMessageReceived and saveNote replace it.
     */
    private String note;

    /**
     * Injected component that performs the hide, block, report and note requests for this chat.
     */
    @Inject
    ChatFragmentComponents.ChatPresenterComponent chatPresenterComponent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.chat_user_name)
    TextView mUserName;
    @BindView(R.id.chat_user_icon)
    ImageView mUserImageView;
    @BindView(R.id.chat_user_online)
    ImageView mOnlineIconImageView;
    @BindView(R.id.chat_video_call)
    ImageView mChatVideoCall;
    @BindView(R.id.chat_audio_call)
    ImageView mChatAudioCall;
    @BindView(R.id.chat_send_gift)
    ImageView mChatSendGift;


    /**
     * Corner radius applied to the avatar by the RoundedCorners step in bindUser.
     */
    @BindDimen(R.dimen.user_image_rounded_radius)
    int mPhotoRoundedRadius;
    @BindColor(R.color.colorPrimary)
    int mPrimaryColor;
    /**
     * Tints for the call buttons, chosen per CallState in onIncomingCall and onOutgoingCall.
     */
    @BindColor(R.color.material_light_green)
    int mCallArrangedColor;
    @BindColor(R.color.dark_lime_green)
    int mCallAvailableColor;
    @BindColor(R.color.squash)
    int mCallBusyColor;
    @BindColor(R.color.bluey_grey)
    int mOffColor;
    /**
     * Shown by hideProgress.
     */
    @BindView(R.id.offline_label)
    protected TextView mOfflineLabel;

    /**
     * Confirm action of the hide-chat dialog. It asks the component to hide the chat for userId;
     * onChatHidden then closes the activity.
     */
    private void unhideChat() {
        chatPresenterComponent.hideChat(userId);
    }

    /**
     * Dismiss listener of the start-video screen, so closing that screen also ends the video call
     * in the presenter.
     */
    private void onVideoStartDone() {
        videoCallPresenter.endCall();
    }

    /**
     * Arrange action of the dialog from onResume2. It routes through the call presenter as a video
     * call rather than starting video directly.
     */
    private void placeVideoCall() {
        callPresenter.startCall(user, CallType.VIDEO_CALL);
    }

    /**
     * Target of the block-and-report dialog. Only the user's id, the chosen comment and the
     * details reach the component.
     */
    private void reportAndBlock(PhrendUser user, String comment, String details) {
        chatPresenterComponent.reportChat(user.getId(), comment, details);
    }

    /**
     * Confirm action of the busy dialog in onBusy. It passes true as the second argument, where
     * onUnavailable passes false for the same user.
     */
    private void requestVideoCall() {
        videoCallPresenter.startCall(user.getId(), true);
    }

    /**
     * Stores the number on the helper before asking for the permission, so the helper still has it
     * when the result arrives through onRequestPermissionsResult. The attempt is logged whatever
     * the permission outcome.
     */
    private void confirmAudioCall(String phoneNumber) {
        permissionHelper.setPhoneNumber(phoneNumber);
        permissionHelper.requestCallPermission();
        logCallAttempt();
    }

    /**
     * Updates the cached note first, so the next onPrepareOptionsMenu already shows the view-note
     * title. It then persists the note for userId.
     */
    private void saveNote(String note) {
        this.note = note;
        chatPresenterComponent.setChatNote(userId, note);
    }

    /**
     * The three refill helpers all open RefillActivity with the same source string. They differ
     * only in which dialog uses them: the error dialog, the waiting screen, or the lack-of-money
     * dialog.
     */
    private void showRefillBeforeCall() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    private void showRefillForVideoCall() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    private void showRefillForLackOfMoney() {
        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    /**
     * Only the missed-call key is set. onViewCreated checks this key first, so it wins over any
     * other argument.
     */
    public static SingleChatFragment newFromMissedCall(MissedCall missedCall) {
        SingleChatFragment fragment = new SingleChatFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_MISSED_CALL_KEY, missedCall);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A Chat argument lets onViewCreated take the user object directly instead of resolving it by
     * id.
     */
    public static SingleChatFragment newFromChat(Chat chat) {
        SingleChatFragment fragment = new SingleChatFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CHAT_PHREND_KEY, chat);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any argument may be null. The slug is used only when no missed call, chat or FCM message is
     * present. The suggestion is copied into the message box in every case, including null.
     */
    public static SingleChatFragment newFromNewMessage(@Nullable String slug,
            @Nullable FcmMessage fcmMessage, @Nullable String suggestion) {

        SingleChatFragment fragment = new SingleChatFragment();

        Bundle args = new Bundle();
        args.putString(ARG_USER_SLUG_KEY, slug);
        args.putString(ARG_SUGGESTION_KEY, suggestion);
        args.putSerializable(ARG_NEW_MESSAGE_KEY, fcmMessage);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Plain block is sent straight to the component. Block-and-report instead opens the second
     * dialog, which collects a comment and details first.
     */
    private void showBlockDialog() {
        BlockUserDialog.newInstance(user.getName())
                .setOnBlockListener(new BlockUserDialog.OnBlockListener() {
                    @Override
                    public void onBlock() {
                        chatPresenterComponent.blockUser(user);
                    }

                    @Override
                    public void onBlockAndReport() {
                        showBlockReportDialog(user);
                    }
                })
                .show(getFragmentManager(), null);
    }

    /**
     * Confirming sends the hide request; the nevermind button does nothing.
     */
    private void showHideChatDialog() {
        InfoDialog.newInstanceWithActions(getString(R.string.chat_hide_title),
                getString(R.string.chat_hide_description),
                getString(R.string.chat_hide),
                getString(R.string.nevermind))
                .setActionListener(this::unhideChat)
                .show(getFragmentManager(), null);
    }

    /**
     * Opens the report screen for the current user, with 0 as the third argument.
     */
    private void openReportAbuse() {
        ReportAbuseActivity.start(getContext(), user.getId(), 0);
    }

    /**
     * Goes through the search-result presenter, which onResume registers and onPause unregisters.
     */
    private void openUserProfile() {
        searchResultPresenter.openUserProfile(user.getId(), user.getSlug());
    }

    /**
     * Sends two analytics events per attempt the first time and one afterwards. On the first call
     * the preference is unset, so first_phone_attempts is logged and the flag is stored as true.
     * Both that call and every later one log total_phone_attempts.
     */
    private void logCallAttempt() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "chat");

        if (!AppPrefs.getBoolean2(getActivity(), "PREF_IS_FIRST_PHONE_CALL_SENT")) {
            AnalyticsHelper.logEventWithBundle(getActivity(), "first_phone_attempts", bundle);
            AppPrefs.putBoolean2(getActivity(), "PREF_IS_FIRST_PHONE_CALL_SENT", true);
        }

        AnalyticsHelper.logEventWithBundle(getActivity(), "total_phone_attempts", bundle);
    }

    /**
     * Returns early on null or when the fragment is detached, because the view bindings and
     * getActivity would not be usable. Otherwise it remembers the user before filling in name,
     * online dot and avatar.
     */
    private void bindUser(PhrendUser user) {
        if (user == null || !isAdded()) {
            return;
        }

        this.user = user;
        mUserName.setText(user.getName());
        mOnlineIconImageView.setVisibility(user.isActive() ? View.VISIBLE : View.GONE);

        // Any gender other than MAN gets the female placeholder. The same drawable serves as both
        // placeholder and error image.
        VectorDrawableCompat placeholder = VectorDrawableCompat.create(getResources(),
                user.getGender() == Gender.MAN ?
                        R.drawable.ic_placeholder_user_male :
                        R.drawable.ic_placeholder_user_female,
                getActivity().getTheme());

        // MultiTransformation applies these in list order, so the optional blur runs before the
        // CenterCrop and rounded-corner steps.
        List transformations = new ArrayList<>();
        if (user.isProfilePhotoBlur()) {
            transformations.add(new BlurTransformation(getContext()));
        }
        transformations.add(new CenterCrop());
        transformations.add(new RoundedCorners(mPhotoRoundedRadius));

        // The placeholder is shown while loading and also on failure, so a missing icon path still
        // shows a gendered silhouette.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(transformations))
                .placeholder(placeholder)
                .error(placeholder)
                .priority(Priority.NORMAL);

        // Glide.with on the activity ties the request to the activity's lifecycle, so the load
        // stops when the activity is destroyed.
        Glide.with(getActivity())
                .load(user.getIconPath())
                .apply(requestOptions)
                .into(mUserImageView);
    }

    /**
     * The lambda captures the user passed in, so the report targets the user shown when the dialog
     * opened.
     */
    private void showBlockReportDialog(PhrendUser user) {
        BlockReportUserDialog.newInstance(user.getName())
                .setOnReportListener((comment, details) -> reportAndBlock(user, comment, details))
                .show(getFragmentManager(), null);
    }

    /**
     * Uses the child fragment manager and starts from the cached note, which is null or empty
     * before any note exists.
     */
    private void showNoteDialog() {
        EditPhrendNoteDialog
                .newInstance(note)
                .setSaveListener(note -> saveNote(note))
                .show(getChildFragmentManager(), null);
    }

    /**
     * Closes the hosting activity.
     */
    @Override
    public void loadMessages() {
        getActivity().finish();
    }

    /**
     * Runs after the base class has processed the record. It replaces userId, the relay and the
     * note with values from the record, so they follow the server rather than the launch
     * arguments.
     */
    @Override
    public void onMessageReceived(PhrendRecord phrend) {
        super.onMessageReceived(phrend);
        relay = phrend.getUserRelayNumber();
        PhrendUser user = phrend.getPhrendUser();
        userId = phrend.getId();
        bindUser(user);
        // Limits availability updates to this single chat id.
        messagingPresenter.setChatIds(Collections.singletonList(phrend.getId()));
        // Gifts are offered only after three volleys and only to users who are not blocked
        mChatSendGift.setVisibility(phrend.getVolleyCount() < 3 ?
                View.GONE : phrend.isBlocked() ? View.GONE : View.VISIBLE);
        // Refreshes the cached note so the menu title and note dialog match the record.
        this.note = phrend.getNote();
        sendQuickMessage();
    }

    /**
     * Reveals the offline label.
     */
    @Override
    public void hideProgress() {
        mOfflineLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the arrange-video dialog. It falls back to an empty name while no user is bound yet.
     */
    @Override
    public void onResume2() {
        ArrangeVideoChatDialog
                .newInstance(getCurrentChat()!= null ? getCurrentChat().getName() : "")
                .setArrangeListener(this::placeVideoCall)
                .show(getFragmentManager(), null);
    }

    /**
     * Resolves the resource to text and reuses the single-argument error dialog.
     */
    @Override
    public void showErrorResource2(@StringRes int errorResId) {
        showErrorDialog(getString(errorResId));
    }

    /**
     * Scans for the first status whose user id matches the current user and updates only the
     * online dot. Statuses for other users are ignored, and an empty list changes nothing.
     */
    @Override
    public void showUpdates(List<Availability> onlineStatuses) {
        for (Availability availability : onlineStatuses) {
            if (user.getId() == availability.getUserId()) {
                mOnlineIconImageView.setVisibility(availability.isActive()
                        ? View.VISIBLE
                        : View.GONE);
                break;
            }
        }
    }

    /**
     * The confirm label comes from the caller, but confirming always opens the refill screen.
     */
    @Override
    public void showErrorDialog(String errorMessage, @StringRes int confirmText) {
        InfoDialog.newInstanceWithActions(null,
                errorMessage,
                getString(confirmText),
                getString(R.string.dismiss))
                .setActionListener(this::showRefillBeforeCall)
                .show(getFragmentManager(), null);
    }

    /**
     * Closes the activity; the removed user id is not examined.
     */
    @Override
    public void onChatRemoved(long userId) {
        getActivity().finish();
    }

    /**
     * Audio uses the relay from the last record together with the bound user's id, name and
     * gender. Video reuses onUnavailable, which starts the video call with false. Any other
     * CallType value does nothing, because the switch has no default.
     */
    @Override
    public void proceedWithCall(CallType callType) {
        switch (callType) {
            case AUDIO_CALL: {
                audioCallPresenter.startCall(
                        relay,
                        user.getId(),
                        user.getName(),
                        user.getGender());

                break;
            }
            case VIDEO_CALL: {
                onUnavailable();
                break;
            }
        }
    }

    /**
     * Returns when detached because getString and the child manager need an attached fragment. A
     * paid call asks for confirmation, and confirming runs the permission and analytics path.
     * Otherwise only an OK dialog is shown.
     */
    @Override
    public void showCallDialog(String title, CharSequence text, String number, boolean payCall) {
        if (!isAdded()) {
            return;
        }

        if (payCall) {
            InfoDialog
                    .newInstanceWithActions(
                            title,
                            text,
                            getString(R.string.audio_call_confirm_call),
                            getString(R.string.cancel))
                    .setActionListener(() -> confirmAudioCall(number))
                    .show(getChildFragmentManager(), null);
        } else {
            InfoDialog
                    .newInstanceWithAction(
                            title,
                            text,
                            getString(R.string.ok))
                    .show(getChildFragmentManager(), null);
        }
    }

    /**
     * Uses getContext and records a non-fatal Crashlytics exception when it is null, instead of
     * building a dialog that needs a context.
     */
    @Override
    public void showCallRequirement(String message, boolean hasAction) {
        Context context = getContext();

        if (context == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Context null"));
            return;
        }

        // With an action, confirming runs the inherited startRefillActivity; without one, the
        // dialog only offers dismiss.
        if (hasAction) {
            InfoDialog
                    .newInstanceWithActions(
                            null,
                            message,
                            context.getString(R.string.dialog_complete_profile),
                            context.getString(R.string.dismiss))
                    .setActionListener(this::startRefillActivity)
                    .show(getFragmentManager(), null);
        } else {
            InfoDialog
                    .newInstanceWithAction(
                            null,
                            message,
                            context.getString(R.string.dismiss))
                    .show(getFragmentManager(), null);
        }
    }

    /**
     * Formats the lack-of-money text with the user's name; confirming opens the refill screen.
     */
    @Override
    public void showVideoCall() {
        InfoDialog
                .newInstanceWithActions(
                        null,
                        getString(R.string.lack_of_money_start_video_call_dialog_text, user.getName()),
                        getString(R.string.lack_of_money_refill),
                        getString(R.string.dismiss))
                .setActionListener(this::showRefillForLackOfMoney)
                .show(getFragmentManager(), null);
    }

    /**
     * Shows the start-video screen over the whole activity content area. It is added to the back
     * stack so the back button removes it.
     */
    @Override
    public void onPublishing() {
        startVideoFragment = StartVideoFragment.newInstance(user, TAG);
        startVideoFragment.setDismissListener(this::onVideoStartDone);

        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, startVideoFragment)
                .addToBackStack(null);

        // commit throws IllegalStateException once the host has saved its state. When the fragment
        // is not resumed the transaction may lose state instead of crashing.
        if (isResumed()) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Offers to place the video call even though the other user is busy; confirming goes to
     * requestVideoCall.
     */
    @Override
    public void onBusy() {
        showConfirmDialog(getString(R.string.video_call_active_calls),
                getString(R.string.video_call_phrend_busy_dialog_msg),
                this::requestVideoCall);
    }

    /**
     * Starts the video call for the current user with false as the second argument;
     * proceedWithCall also uses this for video.
     */
    @Override
    public void onUnavailable() {
        videoCallPresenter.startCall(user.getId(), false);
    }

    /**
     * Opens the upgrade screen.
     */
    @Override
    public void scrollToEnd() {
        startUpgradeActivity();
    }

    /**
     * Shows the hint text under the hold-on title, with no action.
     */
    @Override
    public void showHint(String hint) {
        InfoDialog.newInstance(
                getString(R.string.chat_dialog_hold_on_title),
                hint).show(getFragmentManager(), null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_single_chat;
    }

    /**
     * Null until a user is bound; onResume2 and onSendGiftClicked read it.
     */
    @Nullable
    @Override
    protected PhrendUser getCurrentChat() {
        return user;
    }

    /**
     * Ignores the call when detached or when error is null. Otherwise it toasts the error text and
     * removes the start-video screen if it is still added.
     */
    @Override
    public void showVideoError(ApiError error) {
        if (isAdded() && error != null) {
            Toast.makeText(getActivity(), error.getError(), Toast.LENGTH_SHORT)
                    .show();

            if (startVideoFragment != null && startVideoFragment.isAdded()) {
                getFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .remove(startVideoFragment)
                        .commit();
            }
        }
    }

    @Override
    public void showUserProfile(long id, String slug) {
        UserProfileActivity.start(getContext(), id, slug);
    }

    /**
     * Closes the activity once the chat has been hidden.
     */
    @Override
    public void onChatHidden(long userId) {
        getActivity().finish();
    }

    /**
     * Ignores taps until a user is bound, and starts a video call only while the chat presenter
     * reports an active call.
     */
    @OnClick(R.id.chat_video_call)
    void makeVideoCallClicked(View view) {
        if (user == null) {
            return;
        }

        SystemUtils.hideKeyboard(view);

        if (chatPresenter.isCallActive()) {
            callPresenter.startCall(user, CallType.VIDEO_CALL);
        }
    }

    /**
     * Injection happens in onAttach, so the injected presenters exist before onCreate,
     * onViewCreated and onResume use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @OnClick(R.id.phrend_back)
    void onBackClicked() {
        getActivity().finish();
    }

    /**
     * Hides the keyboard, then routes an audio call for the current user through the call
     * presenter.
     */
    @OnClick(R.id.chat_audio_call)
    void onCallClick(View view) {
        SystemUtils.hideKeyboard(view);
        callPresenter.startCall(user, CallType.AUDIO_CALL);
    }

    /**
     * Each presenter receives this fragment as its view. All are created once per fragment
     * instance, before any view callback can reach them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatPresenter = new SingleChatPresenter(this);
        audioCallPresenter = new AudioCallPresenterImpl(this);
        permissionHelper = new CallPermissionHelper(this);
        videoCallPresenter = new VideoCallPresenter(this);
        callPresenter = new CallPresenterImpl(this);
        messagingPresenter = new UpdateAvailabilityPresenter(this);
    }

    /**
     * MenuBuilder is a library-internal class, hence the lint suppression. setOptionalIconsVisible
     * makes the menu's icons show in the overflow list.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chat_option_menu, menu);

        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Releases every presenter and drops the start-video reference before the base class tears the
     * view down.
     */
    @Override
    public void onDestroyView() {
        videoCallPresenter.onDestroy();
        chatPresenter.dispose();
        callPresenter.dispose();
        chatPresenterComponent.dispose();
        messagingPresenter.dispose();
        startVideoFragment = null;
        super.onDestroyView();
    }

    /**
     * Returns false while no user is bound, so menu clicks are not consumed. Once a user is bound
     * it returns true for every item, even ids not matched below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (user == null) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.option_hide_chat:
                showHideChatDialog();
                break;
            case R.id.option_view_profile:
                openUserProfile();
                break;
            case R.id.option_report:
                openReportAbuse();
                break;
            case R.id.option_block:
                showBlockDialog();
                break;
            case R.id.option_chat_edit_note:
                showNoteDialog();
                break;
        }

        return true;
    }

    /**
     * Mirrors onResume: it detaches the presenters, unregisters the search-result presenter and
     * pauses availability updates.
     */
    @Override
    public void onPause() {
        videoCallPresenter.detach();
        searchResultPresenter.unregister();
        chatPresenter.showOfflineState();
        messagingPresenter.pause();
        super.onPause();
    }

    /**
     * An empty or null note shows the add-note title; any text shows the view-note title.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.option_chat_edit_note)
                .setTitle(TextUtils.isEmpty(note) ?
                R.string.option_chat_add_note :
                R.string.option_chat_view_note);
    }

    /**
     * Forwards the result to the helper, which holds the number stored by confirmAudioCall.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Re-attaches and registers what onPause released, then resumes availability updates and
     * notifies the base and chat presenters.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoCallPresenter.attach();
        searchResultPresenter.register();
        messagingPresenter.resume();
        getPresenter().onPermissionsRequested();
        chatPresenter.finishChat();
    }

    /**
     * When offline, it calls refresh instead of launching the gift screen.
     */
    @OnClick(R.id.chat_send_gift)
    void onSendGiftClicked() {
        if (!NetworkUtils.isNetworkConnected()) {
            refresh();
            return;
        }

        SendGiftActivity.launch(getActivity(), getCurrentChat());
    }

    /**
     * Name and avatar both open the profile, but only once a user is bound.
     */
    @OnClick({R.id.chat_user_name, R.id.chat_user_icon})
    void onUserProfileClick() {
        if (user == null) {
            return;
        }

        openUserProfile();
    }

    /**
     * Installs the toolbar as the action bar and hides its default title, because the name is
     * shown in its own view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatActivity app = (AppCompatActivity) getActivity();
        app.setSupportActionBar(mToolbar);
        app.getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHasOptionsMenu(true);

        chatPresenter.showCallEnded();

        FcmMessage fcmMessage = (FcmMessage) getArguments()
                .getSerializable(ARG_NEW_MESSAGE_KEY);

        MissedCall missedCall = (MissedCall) getArguments()
                .getSerializable(ARG_MISSED_CALL_KEY);

        Chat chat = (Chat) getArguments()
                .getSerializable(ARG_CHAT_PHREND_KEY);

        // Precedence runs missed call, then chat, then FCM message, then slug. For example, a
        // bundle from newFromChat holds only the chat key, so the second branch runs. That branch
        // sets user without bindUser, so the toolbar fills only when a record arrives.
        if (missedCall != null) {
            userId = missedCall.getPhrendUserId();
            chatPresenter.openUserProfile(missedCall.getPhrendId());
        } else if(chat != null) {
            this.user = chat.getPhrendUser();
            userId = user.getId();
            chatPresenter.showError(user.getSlug());
        } else if (fcmMessage != null) {
            userId = fcmMessage.getPhrendUserId();
            chatPresenter.openUserProfile(fcmMessage.getPhrendId());
        } else {
            // Fallback when only a slug is present: the user id is parsed from the slug and the
            // slug is passed on as well.
            String slug = getArguments().getString(ARG_USER_SLUG_KEY);
            userId = SlugParser.parseUserId(slug);
            chatPresenter.showError(slug);

        }
        // Runs after every branch, so the base presenter always receives the resolved id.
        getPresenter().onMessageSelected(userId);

        // The suggestion may be null and is copied into the message box unchanged.
        String suggestion = getArguments().getString(ARG_SUGGESTION_KEY);
        mMessageEditText.setText(suggestion);
    }

    /**
     * Controls the audio button. OFF neither shows the button nor matches a case, so it keeps its
     * previous visibility, enabled state and tint. ARRANGE and BUSY disable it; ON enables it.
     */
    @Override
    public void onIncomingCall(CallState state) {
        if (state != CallState.OFF) {
            mChatAudioCall.setVisibility(View.VISIBLE);
        }

        Drawable drawable = mChatAudioCall.getDrawable();

        switch (state) {
            case ARRANGE: {
                mChatAudioCall.setEnabled(false);
                DrawableUtils.tintDrawable(drawable, mOffColor);
                break;
            }
            case BUSY: {
                mChatAudioCall.setEnabled(false);
                DrawableUtils.tintDrawable(drawable, mCallBusyColor);
                break;
            }
            case ON: {
                mChatAudioCall.setEnabled(true);
                DrawableUtils.tintDrawable(drawable, mCallAvailableColor);
                break;
            }
        }
    }

    /**
     * Controls the video button, which is always made visible. Unlike the audio button, ARRANGE
     * leaves it enabled with the arranged tint; BUSY and OFF disable it.
     */
    @Override
    public void onOutgoingCall(CallState state) {
        mChatVideoCall.setVisibility(View.VISIBLE);

        Drawable drawable = mChatVideoCall.getDrawable();

        switch (state) {
            case ARRANGE: {
                mChatVideoCall.setEnabled(true);
                DrawableUtils.tintDrawable(drawable, mCallArrangedColor);
                break;
            }
            case BUSY: {
                mChatVideoCall.setEnabled(false);
                DrawableUtils.tintDrawable(drawable, mCallBusyColor);
                break;
            }
            case OFF: {
                mChatVideoCall.setEnabled(false);
                DrawableUtils.tintDrawable(drawable, mOffColor);
                break;
            }
            case ON: {
                mChatVideoCall.setEnabled(true);
                DrawableUtils.tintDrawable(drawable, mCallAvailableColor);
                break;
            }
        }
    }

    /**
     * Formats the no-card text with the user's name; confirming opens the refill screen.
     */
    @Override
    public void showWaitingScreen() {
        InfoDialog
                .newInstanceWithActions(
                        null,
                        getString(R.string.lack_of_money_video_call_no_cc_dialog_text, user.getName()),
                        getString(R.string.dialog_claim_money),
                        getString(R.string.dismiss))
                .setActionListener(this::showRefillForVideoCall)
                .show(getFragmentManager(), null);
    }
}
