/*
 * Epoxy model for a message row of the item_message_opposite layout, sharing ChatMessageHolder and
 * the same attributes as the my-message model. Binding passes the message, the sip flag and the
 * listeners to ChatMessageBinder, then sets the right speech bubble's visibility from
 * shouldDisplaySpeechBubble.
 */
package com.melnevia.screens.chat.single_chat.model_view.general;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

public class ChatOppositeMessageModel extends EpoxyModelWithHolder<ChatMessageHolder> {

    @EpoxyAttribute
    Message2 message;

    @EpoxyAttribute
    long currentUserId;

    @EpoxyAttribute
    PhrendUser opponent;

    @EpoxyAttribute
    boolean shouldDisplaySipBubble;

    @EpoxyAttribute
    boolean shouldDisplaySpeechBubble;

    /**
     * Epoxy compares DoNotHash attributes only by whether they are null, so fresh lambdas on each
     * build do not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onPhotoClickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onResendClickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onBubbleClickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener onLongClickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnTouchListener onTouchListener;

    @Override
    protected ChatMessageHolder createNewHolder(@NonNull ViewParent parent) {
        return new ChatMessageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_opposite;
    }

    @Override
    public void bind(ChatMessageHolder holder) {
        // Listeners go to the binder in the order photo, bubble, resend, the same order the
        // my-message model uses.
        ChatMessageBinder.bind(holder, message, shouldDisplaySipBubble, onPhotoClickListener, onBubbleClickListener, onResendClickListener, onLongClickListener, onTouchListener);

        // Mirrors the my-message model but toggles the right bubble; this method leaves the left
        // one untouched.
        holder.messageRightSpeechBubble.setVisibility(shouldDisplaySpeechBubble ? View.VISIBLE : View.GONE);
    }
}
