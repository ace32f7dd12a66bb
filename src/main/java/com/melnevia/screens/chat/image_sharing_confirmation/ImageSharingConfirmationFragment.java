/*
 * Shows a single image, scaled to the screen size, with a share action and an up button, and
 * reports the user's choice to a listener. The image path travels in the fragment's arguments and
 * is read back in onViewCreated, where it is also kept for the share click. Share passes that path
 * to ConfirmationListener.onConfirm and home calls onCancel; both do nothing when no listener is
 * set.
 */
package com.melnevia.screens.chat.image_sharing_confirmation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class ImageSharingConfirmationFragment extends ButterKnifeFragment {

    private static final String ARG_IMAGE_URL_KEY = "ARG_IMAGE_URL";

    private String imageUrl;
    /**
     * Plain field, not stored in the arguments, so a recreated fragment has no listener until
     * setListener is called again.
     */
    private ConfirmationListener listener;

    @BindView(R.id.dialog_chat_image)
    ImageView mChatImageView;

    public static ImageSharingConfirmationFragment newInstance(String imageUrl) {

        ImageSharingConfirmationFragment fragment = new ImageSharingConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL_KEY, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(ConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_image_sharing_confirmation;
    }

    @OnClick(R.id.share_image)
    void onConfirmSendImageClicked() {
        if (listener != null) {
            listener.onConfirm(imageUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (listener != null) {
                    listener.onCancel();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed so the home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        imageUrl = arguments.getString(ARG_IMAGE_URL_KEY);
        // With no path the image view gets nothing loaded, and imageUrl stays empty or null, which
        // is what share would then pass on.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        Glide.with(getActivity())
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptions.overrideOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
                        .placeholder(R.drawable.chat_image_placeholder)
                        .error(R.drawable.chat_image_placeholder)
                        .priority(Priority.NORMAL))
                .into(mChatImageView);

    }

    interface ConfirmationListener {

        void onConfirm(String photoUrl);

        void onCancel();
    }
}
