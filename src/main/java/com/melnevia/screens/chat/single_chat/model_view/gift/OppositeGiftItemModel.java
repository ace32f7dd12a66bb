/*
 * Epoxy model for a gift message row using the item_message_opposite_gift layout. It shares
 * ChatGiftItemViewHolder and GiftMessageBinder with MyGiftItemModel and passes the same message,
 * opponent, bubble flag and click listener on each bind.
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
public class OppositeGiftItemModel extends EpoxyModelWithHolder<ChatGiftItemViewHolder> {

    @EpoxyAttribute
    Message2 message;
    @EpoxyAttribute
    long currentUserId;
    @EpoxyAttribute
    PhrendUser opponent;
    @EpoxyAttribute
    boolean shouldDisplaySipBubble;
    /**
     * As in MyGiftItemModel, the listener is left out of hashing, so only whether it is set
     * affects change detection.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener bubbleClickListener;

    @Override
    protected int getDefaultLayout() {
        // Only the layout differs from MyGiftItemModel; this layout must still contain every view
        // id ChatGiftItemViewHolder binds.
        return R.layout.item_message_opposite_gift;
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
