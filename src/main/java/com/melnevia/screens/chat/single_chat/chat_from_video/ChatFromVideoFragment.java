/*
 * Shows a chat with one user opened from a video call. The background is the user's icon, blurred,
 * and a container can hold a camera preview view passed in from outside. The user arrives through
 * newInstance as a serializable argument and is read back in onCreate. That user then drives the
 * background image and the presenter calls in onViewCreated. showVideoPreview and hideVideoPreview
 * move a single preview view in and out of the container, and onDestroyView runs hideVideoPreview
 * so the preview is released. Scroll requests and camera requests are answered with dialogs about
 * ending the video call instead.
 */
package com.melnevia.screens.chat.single_chat.chat_from_video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.screens.chat.BaseChatFragment;
import com.melnevia.util.SystemUtils;
import com.melnevia.util.glide.transformation.BlurTransformation;

public class ChatFromVideoFragment extends BaseChatFragment {

    /**
     * Bundle key shared by newInstance, which writes the user, and onCreate, which reads it back.
     */
    private static final String ARG_PHREND_USER = "phrend_user";
    public static final int BLUR_RADIUS = 8;

    @BindView(R.id.chat_from_video_background)
    ImageView mImageBackground;
    @BindView(R.id.chat_video_preview)
    FrameLayout mVideoPreviewContainer;
    private PhrendUser user;

    /**
     * The way to create this fragment with a user. onCreate casts the argument back, so a fragment
     * built without these arguments fails there because getArguments() returns null.
     */
    public static ChatFromVideoFragment newInstance(PhrendUser user) {
        Bundle args = new Bundle();

        ChatFromVideoFragment fragment = new ChatFromVideoFragment();
        args.putSerializable(ARG_PHREND_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_from_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (PhrendUser) getArguments().getSerializable(ARG_PHREND_USER);
    }

    /**
     * Returns early while the container field is null, as it is after the binding's unbind clears
     * it. Re-adding the same view works because its current parent, which may be this container,
     * is removed first.
     */
    public void showVideoPreview(View localPreview) {
        if (mVideoPreviewContainer == null) return;
        mVideoPreviewContainer.setVisibility(View.VISIBLE);
        // A view can only have one parent, so detach it first
        if (localPreview.getParent() != null) {
            ViewGroup parent = (ViewGroup) localPreview.getParent();
            parent.removeView(localPreview);
        }
        mVideoPreviewContainer.addView(localPreview);
    }

    /**
     * Removes every child of the container, not just the preview, and GONE lets the layout take
     * back the space.
     */
    public void hideVideoPreview() {
        if (mVideoPreviewContainer == null) return;
        mVideoPreviewContainer.setVisibility(View.GONE);
        mVideoPreviewContainer.removeAllViews();
    }

    @Override
    public void scrollToEnd() {
        // Instead of scrolling, asks the user to confirm ending the video call. The positive
        // action goes to startUpgradeActivity, and the dialog is shown with a null tag.
        InfoDialog.newInstanceWithActions(getString(R.string.generic_wait_a_moment),
                getString(R.string.video_call_will_be_terminated),
                getString(R.string.video_call_yes_finish),
                getString(R.string.cancel))
                .setActionListener(this::startUpgradeActivity)
                .show(getFragmentManager(), null);
    }

    @Nullable
    @Override
    protected PhrendUser getCurrentChat() {
        return user;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while the bound fields are still set. hideVideoPreview
        // detaches the preview so the same view can be added to another parent later.
        SystemUtils.hideKeyboard(mImageBackground);
        hideVideoPreview();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the user's icon through a blur of radius BLUR_RADIUS, showing white while loading
        // and on failure. user must have been set in onCreate, or this line throws.
        Glide.with(this)
                .load(user.getIconPath())
                .apply(
                        RequestOptions.bitmapTransform(new BlurTransformation(getContext(), BLUR_RADIUS))
                                .placeholder(R.color.white)
                                .error(R.color.white)
                ).into(mImageBackground);
        // In order: selects this user's chat by id, asks for permissions, then sends a quick
        // message.
        getPresenter().onMessageSelected(user.getId());
        getPresenter().onPermissionsRequested();
        sendQuickMessage();
    }

    @Override
    protected void requestCameraAndStoragePermission() {
        // Camera access is not requested from this screen; an error dialog tells the user to end
        // the call first.
        showErrorDialog(getString(R.string.chat_video_end_call_for_open_camera));
    }

    @Override
    public void hideProgress() {
    }
}
