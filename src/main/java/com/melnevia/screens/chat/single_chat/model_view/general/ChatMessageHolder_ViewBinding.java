/*
 * Fills the annotated fields of a ChatMessageHolder from an inflated row view and later clears
 * them. The constructor runs when ChatMessageHolder.bindView calls ButterKnife.bind. It first
 * looks up each view by id, then reads colors and dimensions through the view's context. unbind
 * undoes only the view lookups and may run once; the stored target records whether the bindings
 * are still live.
 */
package com.melnevia.screens.chat.single_chat.model_view.general;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.chat.PreviewLinkView;

public class ChatMessageHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private ChatMessageHolder target;

    @UiThread
    public ChatMessageHolder_ViewBinding(ChatMessageHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested type, and the message names the field. A layout missing one of these ids
        // therefore fails when the holder is created, not when the field is first used.
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageTextView'", TextView.class);
        target.messagePhotoImageView = Utils.findRequiredViewAsType(source, R.id.message_photo, "field 'messagePhotoImageView'", ImageView.class);
        target.messagePhotoLocalImageView = Utils.findRequiredViewAsType(source, R.id.message_photo_local, "field 'messagePhotoLocalImageView'", ImageView.class);
        target.messageLeftSpeechBubble = Utils.findRequiredViewAsType(source, R.id.message_ic_left_speechbubble, "field 'messageLeftSpeechBubble'", ImageView.class);
        target.messageRightSpeechBubble = Utils.findRequiredViewAsType(source, R.id.message_ic_right_speechbubble, "field 'messageRightSpeechBubble'", ImageView.class);
        target.messageBlockRelativeLayout = Utils.findRequiredViewAsType(source, R.id.message_block, "field 'messageBlockRelativeLayout'", RelativeLayout.class);
        target.messageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubbles, "field 'messageBubble'", ImageView.class);
        target.messageFailedImageView = Utils.findRequiredViewAsType(source, R.id.message_failed_icon, "field 'messageFailedImageView'", ImageView.class);
        target.messageProgressView = Utils.findRequiredView(source, R.id.message_retry, "field 'messageProgressView'");
        target.messageProgressBar = Utils.findRequiredViewAsType(source, R.id.message_progress, "field 'messageProgressBar'", ProgressBar.class);
        target.messageImageProgressBar = Utils.findRequiredViewAsType(source, R.id.message_image_progress, "field 'messageImageProgressBar'", ProgressBar.class);
        target.mPreviewLinkView = Utils.findRequiredViewAsType(source, R.id.chat_message_preview_link, "field 'mPreviewLinkView'", PreviewLinkView.class);

        // Colors and sizes are read through the row view's own context, so they follow that
        // context's configuration and theme.
        Context context = source.getContext();
        Resources res = context.getResources();

        target.mRecieveMessageColor = ContextCompat.getColor(context, R.color.battleship_grey);
        target.mSendMessageColor = ContextCompat.getColor(context, R.color.pale_grey);
        target.messageSystemTextColor = ContextCompat.getColor(context, R.color.bluey_grey);
        // getDimensionPixelSize converts the dimension into a whole number of pixels for the
        // current density.
        target.messageEndPadding = res.getDimensionPixelSize(R.dimen.message_end_padding);
        target.messageDefaultPadding = res.getDimensionPixelSize(R.dimen.message_default_padding);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChatMessageHolder target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call sees the bindings as gone.
        this.target = null;

        // Only view references are nulled; the color and dimension ints stay in the holder because
        // they hold no reference to the view tree.
        target.messageTextView = null;
        target.messagePhotoImageView = null;
        target.messagePhotoLocalImageView = null;
        target.messageLeftSpeechBubble = null;
        target.messageRightSpeechBubble = null;
        target.messageBlockRelativeLayout = null;
        target.messageBubble = null;
        target.messageFailedImageView = null;
        target.messageProgressView = null;
        target.messageProgressBar = null;
        target.messageImageProgressBar = null;
        target.mPreviewLinkView = null;
    }
}
