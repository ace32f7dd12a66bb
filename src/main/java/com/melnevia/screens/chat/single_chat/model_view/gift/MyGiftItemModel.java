package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.v;
import com.melnevia.R;
import com.melnevia.data.chat.model.ChatUser;
import com.melnevia.chat.model.Message2;

/**
 * Row for a gift the current user sent. It differs from OppositeGiftItemModel only in the layout
 * it inflates.
 */
@EpoxyModelClass
public class MyGiftItemModel extends EpoxyModelWithHolder<ChatGiftItemViewHolder> {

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

    @Override
    protected int m0() {
        return R.layout.item_message_my_gift;
    }

    @Override
    protected ChatGiftItemViewHolder U0() {
        return new ChatGiftItemViewHolder();
    }

    /**
     * Both gift rows use this same binder, so a change there affects sent and received rows alike.
     */
    @Override
    public void i0(ChatGiftItemViewHolder holder) {
        GiftMessageBinder.bind(holder, message, opponent, shouldDisplaySipBubble, bubbleClickListener);
    }

}
