/*
 * Declares the chainable calls that ChatSystemItemViewModel implements to configure one row: Epoxy
 * ids, span size, layout, four lifecycle listeners, a click listener and the row data. Each method
 * returns the builder, so a caller can set everything in one expression and then add the model to
 * a controller. The listener types are parameterised on ChatSystemItemViewModel and
 * ChatSystemHolder, so callbacks receive the concrete model and holder rather than a generic
 * EpoxyModel.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;

/**
 * A builder interface for {@link ChatSystemItemView}
 */
public interface ChatSystemItemViewBuilder {

    ChatSystemItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener);

    /**
     * ChatSystemItemViewModel forwards each id overload to the matching super.id and returns
     * itself. The overloads differ only in whether the key is numeric, textual or a pair.
     */
    ChatSystemItemViewBuilder id(@Nullable Number... ids);

    ChatSystemItemViewBuilder onModelUnbound(OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener);

    ChatSystemItemViewBuilder id(long id);

    ChatSystemItemViewBuilder onModelBound(OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener);

    ChatSystemItemViewBuilder id(@Nullable CharSequence id);

    ChatSystemItemViewBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);

    ChatSystemItemViewBuilder id(long id0, long id1);

    ChatSystemItemViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ChatSystemItemViewBuilder id(@Nullable CharSequence id, long longId);

    ChatSystemItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener);

    ChatSystemItemViewBuilder layout(@LayoutRes int layoutRes);

    ChatSystemItemViewBuilder setMessage(Message2 message);

    ChatSystemItemViewBuilder setOpponent(PhrendUser user);

    /**
     * This writes the same field as setOnBubbleClickListener, so whichever of the two is called
     * last replaces the other. Passing null clears it.
     */
    ChatSystemItemViewBuilder onModelClickListener(OnModelClickListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener);

    /**
     * The model stores this value in its messageId field, and equals, hashCode and toString read
     * it from there.
     */
    ChatSystemItemViewBuilder setCurrentUserId(long id);

    ChatSystemItemViewBuilder setOnBubbleClickListener(View.OnClickListener listener);

    /**
     * The model stores this flag in its isOutgoing field, and reset puts it back to false.
     */
    ChatSystemItemViewBuilder setShouldDisplaySipBubble(boolean isOutgoing);
}
