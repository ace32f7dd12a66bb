package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.v;
import com.melnevia.R;
import com.melnevia.data.chat.model.ChatUser;
import com.melnevia.chat.model.Message2;

/**
 * Row for a gift received from the opponent. It uses the same holder and binder as
 * MyGiftItemModel.
 */
@EpoxyModelClass
public class OppositeGiftItemModel extends EpoxyModelWithHolder<ChatGiftItemViewHolder> {

    @v
    Message2 message;
    @v
    long currentUserId;
    @v
    ChatUser opponent;
    @v
    boolean shouldDisplaySipBubble;
    @v(v.a_2.DoNotHash)
    View.OnClickListener bubbleClickListener;

    /**
     * The layout is the only thing that sets this row apart from the sent gift row.
     */
    @Override
    protected int m0() {
        return R.layout.item_message_opposite_gift;
    }

    @Override
    protected ChatGiftItemViewHolder U0() {
        return new ChatGiftItemViewHolder();
    }

    @Override
    public void i0(ChatGiftItemViewHolder holder) {
        GiftMessageBinder.bind(holder, message, opponent, shouldDisplaySipBubble, bubbleClickListener);
    }

}
