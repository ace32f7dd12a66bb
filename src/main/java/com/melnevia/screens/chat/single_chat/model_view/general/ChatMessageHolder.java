/*
 * Holds the views and resolved resource values of one chat message row, so the message models can
 * set them without looking them up again. When Epoxy creates the holder for a row's view, it calls
 * bindView, which hands off to ButterKnife. ButterKnife then runs ChatMessageHolder_ViewBinding,
 * which fills every annotated field from that view and its context. The fields are package-private
 * so the models in this package can read and write them directly.
 */
package com.melnevia.screens.chat.single_chat.model_view.general;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.melnevia.R;
import com.melnevia.view.chat.PreviewLinkView;

public class ChatMessageHolder extends EpoxyHolder {
    @BindView(R.id.message_text)
    TextView messageTextView;

    @BindView(R.id.message_photo)
    ImageView messagePhotoImageView;

    @BindView(R.id.message_photo_local)
    ImageView messagePhotoLocalImageView;

    @BindView(R.id.message_ic_left_speechbubble)
    ImageView messageLeftSpeechBubble;

    @BindView(R.id.message_ic_right_speechbubble)
    ImageView messageRightSpeechBubble;

    @BindView(R.id.message_block)
    RelativeLayout messageBlockRelativeLayout;

    @BindView(R.id.message_bubbles)
    ImageView messageBubble;

    @BindView(R.id.message_failed_icon)
    ImageView  messageFailedImageView;

    /**
     * Bound as a plain View, not a ProgressBar, from the message_retry id, so the binding class
     * looks it up without a type cast.
     */
    @BindView(R.id.message_retry)
    View messageProgressView;

    @BindView(R.id.message_progress)
    ProgressBar messageProgressBar;

    @BindView(R.id.message_image_progress)
    ProgressBar messageImageProgressBar;

    @BindView(R.id.chat_message_preview_link)
    PreviewLinkView mPreviewLinkView;

    /**
     * Color fields hold resolved ARGB ints rather than resource ids, so they can be passed
     * straight to view setters.
     */
    @BindColor(R.color.battleship_grey)
    int mRecieveMessageColor;

    @BindColor(R.color.pale_grey)
    int mSendMessageColor;

    @BindColor(R.color.bluey_grey)
    int messageSystemTextColor;

    /**
     * Dimension fields hold whole pixel sizes, already converted for the device's density.
     */
    @BindDimen(R.dimen.message_end_padding)
    int messageEndPadding;

    @BindDimen(R.dimen.message_default_padding)
    int messageDefaultPadding;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }
}
