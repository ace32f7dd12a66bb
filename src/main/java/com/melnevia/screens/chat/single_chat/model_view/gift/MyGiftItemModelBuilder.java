package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.E;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.s0;
import com.airbnb.epoxy.t0;
import com.airbnb.epoxy.u0;
import com.melnevia.data.chat.model.ChatUser;
import com.melnevia.chat.model.Message2;

/**
 * Every setter returns the builder so calls can be chained. Listener types are fixed to the
 * implementation class and ChatGiftItemViewHolder.
 */
public interface MyGiftItemModelBuilder {
    MyGiftItemModelBuilder id(long id);

    MyGiftItemModelBuilder id(long id1, long id2);

    MyGiftItemModelBuilder id(@Nullable CharSequence id);

    MyGiftItemModelBuilder id(@Nullable CharSequence id1, long id2);

    /**
     * The first key is required by the signature. The varargs tail may be empty.
     */
    MyGiftItemModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... id2);

    /**
     * All ids are given as one varargs array of numbers.
     */
    MyGiftItemModelBuilder id(@Nullable Number... ids);

    MyGiftItemModelBuilder layout(@LayoutRes int layoutRes);

    MyGiftItemModelBuilder spanSizeOverride(@Nullable E.c_2 spanSizeOverride);

    MyGiftItemModelBuilder message(Message2 message);

    MyGiftItemModelBuilder currentUserId(long currentUserId);

    MyGiftItemModelBuilder opponent(ChatUser opponent);

    MyGiftItemModelBuilder shouldDisplaySipBubble(boolean shouldDisplaySipBubble);

    /**
     * Shares its field with onClick, so whichever of the two is called last wins.
     */
    MyGiftItemModelBuilder bubbleClickListener(View.OnClickListener bubbleClickListener);

    /**
     * Set a OnModelBoundListener to get a callback when this model is bound to a view
     */
    MyGiftItemModelBuilder onBind(n0<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelUnboundListener to get a callback when a model that is bound to a specific view
     * is removed.
     */

    MyGiftItemModelBuilder onUnbind(s0<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityStateChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    MyGiftItemModelBuilder onVisibilityStateChanged(u0<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    MyGiftItemModelBuilder onVisibilityChanged(t0<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Replaces bubbleClickListener. A null listener clears it.
     */
    MyGiftItemModelBuilder onClick(q0<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);
}
