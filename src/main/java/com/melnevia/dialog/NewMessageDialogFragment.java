/*
 * Shows an incoming chat message as a banner-like dialog across the top of the screen. It is built
 * from an FcmMessage and a payload Bundle that newInstance stores in the fragment arguments.
 * onCreateDialog inflates and binds the layout and schedules an automatic dismissal. onStart
 * positions the window, fills the views and may play a sound. Tapping the banner opens
 * MainActivity with the payload; the banner also closes on pause, on an outside touch or after the
 * delay.
 */
package com.melnevia.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.fcm.message.FcmMessage;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.util.glide.transformation.BlurTransformation;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class NewMessageDialogFragment extends DialogFragment {

    private static final String ARG_FCM_MESSAGE_KEY = "ARG_FCM_MESSAGE";
    private static final String ARG_FCM_PAYLOAD_KEY = "ARG_FCM_PAYLOAD";

    /**
     * Delay before the banner dismisses itself. Together with the check in dismissIfResumed, it
     * only closes a banner that is still in the foreground.
     */
    private static final int DISMISS_DELAY_MS = 3000;

    @BindView(R.id.new_message_user_pic)
    ImageView mUserPicImageView;

    @BindView(R.id.new_message_content)
    TextView mContentTextView;

    /**
     * The binding fills this in pixels, and it is then used as the photo's corner radius.
     */
    @BindDimen(R.dimen.user_image_rounded_radius)
    int mPhotoRoundedRadius;

    private View contentView;

    /**
     * Runs from onStart, after onCreateDialog has bound the views and set contentView. Without
     * arguments, nothing is filled.
     */
    private void bindContent() {
        if (getArguments() == null){
            return;
        }
        Bundle payload = getArguments().getBundle(ARG_FCM_PAYLOAD_KEY);
        contentView.setOnClickListener(view -> openMainActivity(payload, view));

        FcmMessage fcmMessage = (FcmMessage) getArguments().getSerializable(ARG_FCM_MESSAGE_KEY);
        Drawable placeholder = VectorDrawableCompat.create(getResources(), R.drawable.ic_placeholder_user, getActivity().getTheme());
        // Transformations run in list order: the optional blur, then the center crop, then the
        // rounded corners, so the rounding applies to the cropped image.
        List<Transformation<Bitmap>> transformationList = new ArrayList<>();
        if(fcmMessage.isProfilePhotoBlur()) {
            transformationList.add(new BlurTransformation(getContext()));
        }
        transformationList.add(new CenterCrop());
        transformationList.add(new RoundedCorners(mPhotoRoundedRadius));
        Glide.with(getActivity())
                .load(fcmMessage.getImageUrl())
                .apply(RequestOptions
                        .bitmapTransform(new MultiTransformation<>(transformationList))
                        .placeholder(placeholder)
                        .error(placeholder)
                        .priority(Priority.NORMAL))
                .into(mUserPicImageView);

        mContentTextView.setText(getString(R.string.new_message_template, fcmMessage.getSenderName(), TextHelper.fromHtml(fcmMessage.getMessage())));
    }

    private void openMainActivity(Bundle payload, View v) {
        // getActivity returns null once the fragment is detached; in that case the tap does
        // nothing.
        if(getActivity() == null) {
            return;
        }
        MainActivity.startWithExtras(getActivity(), payload);
        dismiss();
    }

    /**
     * The delayed callback can fire after the fragment has left the resumed state, and then it
     * does nothing.
     */
    private void dismissIfResumed() {
        if (isResumed()) {
            dismiss();
        }
    }

    /**
     * Both values go into the arguments bundle, so they survive recreation of the fragment.
     */
    public static NewMessageDialogFragment newInstance(@NonNull FcmMessage fcmMessage, @NonNull Bundle payload) {
        NewMessageDialogFragment f = new NewMessageDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FCM_MESSAGE_KEY, fcmMessage);
        args.putBundle(ARG_FCM_PAYLOAD_KEY, payload);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);
        contentView = getActivity().getLayoutInflater().inflate(R.layout.view_new_message_notification, null);
        ButterKnife.bind(this, contentView);

        // The timer is posted on the content view, so the 3000 ms count starts when the dialog is
        // created.
        contentView.postDelayed(this::dismissIfResumed, DISMISS_DELAY_MS);

        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the banner so it never stays while the host is paused.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        //Fix position ---
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // An x and y of 0, with top-left gravity and full width, pin the banner to the top edge of
        // the screen.
        params.x = 0;
        params.y = 0;
        params.width = MATCH_PARENT;
        params.height = WRAP_CONTENT;

        params.gravity = Gravity.TOP | Gravity.LEFT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //No matter the parent activity is touchable or not, dismiss the dialog if touches outside.
        getDialog().setCanceledOnTouchOutside(true);
        // End fix position ---
        bindContent();
        // The sound plays only when the app's notifications are enabled.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            SystemUtils.playNotificationSound();
        }
    }
}
