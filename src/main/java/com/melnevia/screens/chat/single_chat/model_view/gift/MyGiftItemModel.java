/*
 * Epoxy model for a gift message row using the item_message_my_gift layout and a
 * ChatGiftItemViewHolder. On each bind it hands the holder, message, opponent, bubble flag and
 * click listener to GiftMessageBinder.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyAttribute;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

@EpoxyModelClass
public class MyGiftItemModel extends EpoxyModelWithHolder<ChatGiftItemViewHolder> {

    @EpoxyAttribute
    Message2 message;
    @EpoxyAttribute
    long currentUserId;
    @EpoxyAttribute
    PhrendUser opponent;
    @EpoxyAttribute
    boolean shouldDisplaySipBubble;
    /**
     * DoNotHash keeps the listener's identity out of Epoxy's hashing, so a new listener instance
     * on each rebuild does not by itself mark the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener bubbleClickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_my_gift;
    }

    @Override
    protected ChatGiftItemViewHolder createNewHolder(@NonNull ViewParent parent) {
        return new ChatGiftItemViewHolder();
    }

    @Override
    public void bind(ChatGiftItemViewHolder holder) {
        GiftMessageBinder.bind(holder, message, opponent, shouldDisplaySipBubble, bubbleClickListener);
    }

}
