/*
 * Shows a pre-call screen for the user passed through newInstance, with that user's avatar, name
 * and minutes per drink, plus the current user's balance fetched in onViewCreated. The start
 * button asks for camera and microphone permission and logs the attempt. On a full grant,
 * onRequestPermissionsResult sets permissionsGranted and pops this fragment, and onDetach then
 * starts the call, so the call begins only as the fragment leaves. Close, refill and back all pop
 * the back stack and notify the DismissListener. Create it only through newInstance, because
 * onCreate reads the user from the arguments and the view code dereferences that user.
 */
package com.melnevia.screens.calls.videocalls.start;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.VideoChatEvent;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.calls.videocalls.VideoCallActivity;
import com.melnevia.screens.calls.videocalls.VideoCallManager;
import com.melnevia.screens.payment.refill.RefillActivity;
import com.melnevia.util.AppPrefs;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

public class StartVideoFragment extends ButterKnifeFragment{

    private static final String START_FROM_KEY = "start_from";
    private static final String USER_TO_CALL_KEY = "user_to_call";
    private static final int PERMISSIONS_REQUEST_CODE = 0x16;

    @BindView(R.id.start_video_call_title)
    TextView mTitleText;
    @BindView(R.id.start_video_remaining_drinks_text)
    TextView mDrinksText;
    @BindView(R.id.start_video_remaining_minutes_text)
    TextView mMinutesText;
    @BindView(R.id.start_video_start_btn)
    TextView mStartButton;
    @BindView(R.id.start_video_refill_btn)
    TextView mRefillButton;
    @BindView(R.id.start_video_user_img)
    ImageView mUserImage;
    @BindView(R.id.start_video_call_description)
    TextView mDescription;

    /**
     * Set only when every requested permission is granted and read in onDetach, so removal by
     * close, refill or back leaves it false and starts no call.
     */
    private boolean permissionsGranted = false;

    private PhrendUser user;
    /**
     * Optional; it is notified only by dismiss, onCloseClicked and onRefillClicked. The
     * permission-grant path pops the back stack without calling it.
     */
    private StartVideoFragment.DismissListener dismissListener;

    /**
     * Returns true for an empty array. The caller handles that case by checking the length first,
     * so a cancelled request still counts as denied.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Consumes both the down and up events of the back key so the host does not also handle them,
     * but dismisses only on ACTION_UP so one press pops once. Other keys return false and pass
     * through.
     */
    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * startFrom is recorded for analytics in logCallAttempt and must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    public static StartVideoFragment newInstance(PhrendUser user, @NonNull String startFrom) {
        Bundle args = new Bundle();
        StartVideoFragment fragment = new StartVideoFragment();
        args.putSerializable(USER_TO_CALL_KEY, user);
        args.putString(START_FROM_KEY, startFrom);
        fragment.setArguments(args);
        return fragment;
    }

    private void logCallAttempt() {
        String str = getArguments().getString(START_FROM_KEY);
        String videoCallEventType;

        // Only the two exact caller tags are recognised; any other value is reported as
        // "undefined".
        switch(str) {
            case "UserProfileFragment":
                videoCallEventType = "profile";
                break;

            case "SingleChatFragment":
                videoCallEventType = "chat";
                break;

            default:
                videoCallEventType = "undefined";
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", videoCallEventType);
        // The "first" event is sent once per installation state of this preference flag, while
        // "total" is sent on every tap of the start button.
        if (!AppPrefs.getBoolean(getActivity(), "PREF_IS_FIRST_VIDEO_CALL_SENT")) {
            AnalyticsHelper.logEventWithBundle(getActivity(), "first_video_attempts", bundle);
            AppPrefs.putBoolean(getActivity(), "PREF_IS_FIRST_VIDEO_CALL_SENT", true);
        }

        AnalyticsHelper.logEventWithBundle(getActivity(), "total_video_attempts", bundle);
    }

    /**
     * Can run after the view is gone because the fetch is asynchronous, so isAdded guards
     * getString and the views. Balance is divided by 10 to get drinks, then multiplied by the
     * called user's minutes per drink: a balance of "25" gives 2.5 drinks, and with "4" minutes
     * per drink, 10.0 minutes. A non-numeric string throws NumberFormatException.
     */
    private void updateBalance(PhrendUser phrendUser) {
        if (!isAdded()) {
            return;
        }
        float drinks = Float.parseFloat(phrendUser.getAvailableBalance())/ 10;
        float minutes = Float.parseFloat(user.getVideoMinutesPerDrink()) * drinks;
        mDrinksText.setText(getString(R.string.start_video_drinks_remaining, drinks));
        mMinutesText.setText(getString(R.string.start_video_minutes_remaining, minutes));
    }

    private void startVideoCall() {
        // A null user is only reported as a non-fatal error; the call is still started below.
        if (user == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Starting CallActivity with null phrend user"));
        }
        // Refreshes the shared call status before the call activity opens.
        VideoCallManager.getInstance().fetchCallStatus();
        VideoCallActivity.startNewCall(getContext(), user);
    }

    /**
     * Pops the top entry of the manager that holds this fragment, then notifies the listener.
     */
    public void dismiss() {
        getFragmentManager().popBackStack();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(StartVideoFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.start_video_dialog_close_btn)
    void onCloseClicked() {
        getActivity().getSupportFragmentManager().popBackStack();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Posts a SessionStartedEvent on the default EventBus after closing.
        EventBus.getDefault().post(new VideoChatEvent.SessionStartedEvent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (PhrendUser) getArguments().getSerializable(USER_TO_CALL_KEY);
    }

    @Override
    public void onDetach() {
        if (permissionsGranted) {
            startVideoCall();
        }

        super.onDetach();
    }

    @OnClick(R.id.start_video_refill_btn)
    void onRefillClicked() {
        // Pops before opening the refill screen, so returning from refill does not show this
        // screen again.
        getFragmentManager().popBackStack();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        RefillActivity.start(getActivity(), "at_will_refill_before_calls");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result means the request was interrupted and is treated as a denial.
            if (grantResults.length > 0 && allPermissionsGranted(grantResults)) {
                permissionsGranted = true;
                getFragmentManager().popBackStack();
            } else {
                // Each permission is checked on its own, so both hints can appear. A hint is shown
                // only when the permission is denied and the system would not show a rationale,
                // which is the case where asking again would not bring up the dialog.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showPermissionSnackbar(R.string.gif_setup_camera_not_granted, R.string.gif_setup_camera_permission_hint);
                }

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showPermissionSnackbar(R.string.audio_permissions_not_granted, R.string.audio_permissions_not_granted_hint);
                }
            }
        }
    }

    @OnClick(R.id.start_video_start_btn)
    void onStartCallClicked() {
        String[] permissions= {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };

        // The grant result arrives asynchronously in onRequestPermissionsResult. The attempt is
        // logged on every tap, whatever the user then chooses.
        requestPermissions(permissions,PERMISSIONS_REQUEST_CODE);
        logCallAttempt();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_start_video;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On failure the error is only printed, so the drinks and minutes texts keep whatever the
        // layout shows.
        ProfileManager.getInstance().fetchCurrentUser().subscribe(phrendUser -> StartVideoFragment.this.updateBalance(phrendUser),
                throwable -> throwable.printStackTrace());

        mTitleText.setText(getString(R.string.start_video_call_about_to_start, user.getName()));

        // The vector placeholder shows while Glide loads the icon and stays if the load fails.
        VectorDrawableCompat placeHolder = VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_placeholder_user, getContext().getTheme());
        Glide.with(this).load(user.getIconPath()).apply(
                RequestOptions.placeholderOf(placeHolder))
                .into(mUserImage);

        // Gender.MAN selects the male text and every other value the female one. Both are
        // formatted with the name and minutes per drink.
        mDescription.setText(getString(user.getGender() == Gender.MAN
                        ? R.string.start_video_call_about_to_start_description_male
                        : R.string.start_video_call_about_to_start_description_female,
                user.getName(), user.getVideoMinutesPerDrink()));

        // Intercept the back key so it dismisses this screen
        view.setFocusableInTouchMode(true);
        // The view needs focus in touch mode, or the key listener below would never receive the
        // back key.
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
    }


    public interface DismissListener {
        void onDismiss();
    }

}
