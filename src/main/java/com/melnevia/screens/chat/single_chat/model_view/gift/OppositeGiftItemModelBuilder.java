package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

/**
 * Mirrors MyGiftItemModelBuilder, but its listener callbacks are typed on GiftMessageModel instead
 * of its own implementation class.
 */
public interface OppositeGiftItemModelBuilder {
    OppositeGiftItemModelBuilder id(long id);

    OppositeGiftItemModelBuilder id(long id1, long id2);

    OppositeGiftItemModelBuilder id(@Nullable CharSequence id);

    OppositeGiftItemModelBuilder id(@Nullable CharSequence id1, long id2);

    OppositeGiftItemModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... id2);

    OppositeGiftItemModelBuilder id(@Nullable Number... ids);

    OppositeGiftItemModelBuilder layout(@LayoutRes int layoutRes);

    OppositeGiftItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    OppositeGiftItemModelBuilder message(Message2 message);

    OppositeGiftItemModelBuilder currentUserId(long currentUserId);

    OppositeGiftItemModelBuilder opponent(PhrendUser opponent);

    OppositeGiftItemModelBuilder shouldDisplaySipBubble(boolean shouldDisplaySipBubble);

    /**
     * Shares its field with onClick, so whichever of the two is called last decides the click
     * handling.
     */
    OppositeGiftItemModelBuilder bubbleClickListener(View.OnClickListener bubbleClickListener);

    /**
     * Set a OnModelBoundListener to get a callback when this model is bound to a view
     */
    OppositeGiftItemModelBuilder onBind(OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelUnboundListener to get a callback when a model that is bound to a specific view
     * is removed.
     */

    OppositeGiftItemModelBuilder onUnbind(OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityStateChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    OppositeGiftItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    OppositeGiftItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener);

    /**
     * Listener type parameters must match the other callback setters in this interface.
     */
    OppositeGiftItemModelBuilder onClick(OnModelClickListener<GiftMessageModel, ChatGiftItemViewHolder> listener);
}
