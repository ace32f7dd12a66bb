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

    MyGiftItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MyGiftItemModelBuilder message(Message2 message);

    MyGiftItemModelBuilder currentUserId(long currentUserId);

    MyGiftItemModelBuilder opponent(PhrendUser opponent);

    MyGiftItemModelBuilder shouldDisplaySipBubble(boolean shouldDisplaySipBubble);

    /**
     * Shares its field with onClick, so whichever of the two is called last wins.
     */
    MyGiftItemModelBuilder bubbleClickListener(View.OnClickListener bubbleClickListener);

    /**
     * Set a OnModelBoundListener to get a callback when this model is bound to a view
     */
    MyGiftItemModelBuilder onBind(OnModelBoundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelUnboundListener to get a callback when a model that is bound to a specific view
     * is removed.
     */

    MyGiftItemModelBuilder onUnbind(OnModelUnboundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityStateChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    MyGiftItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Set a OnModelVisibilityChangedListener to get a callback whenever this view's visibility
     * changes.
     */

    MyGiftItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);

    /**
     * Replaces bubbleClickListener. A null listener clears it.
     */
    MyGiftItemModelBuilder onClick(OnModelClickListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener);
}
