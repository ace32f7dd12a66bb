/*
 * Declares the chainable calls that ChatTypingItemViewModel implements: Epoxy ids, span size,
 * layout and four lifecycle listeners, each returning the builder. Unlike the system-row builder
 * it has no data setters, so a row of this kind is configured only through its id, layout, span
 * size and listeners.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ChatTypingItemView}
 */
public interface ChatTypingItemViewBuilder {

    ChatTypingItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener);

    /**
     * Keys may be numbers, text or pairs, and ChatTypingItemViewModel forwards each overload to
     * the matching super.id.
     */
    ChatTypingItemViewBuilder id(@Nullable Number... ids);

    ChatTypingItemViewBuilder onModelUnbound(OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener);

    ChatTypingItemViewBuilder id(long id);

    /**
     * Listeners receive the concrete ChatTypingItemViewModel and its TypingViewHolder. Setting one
     * after the model is added to a controller fails in onMutation.
     */
    ChatTypingItemViewBuilder onModelBound(OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener);

    ChatTypingItemViewBuilder id(@Nullable CharSequence id);

    ChatTypingItemViewBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);

    ChatTypingItemViewBuilder id(long id0, long id1);

    ChatTypingItemViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ChatTypingItemViewBuilder id(@Nullable CharSequence id, long longId);

    ChatTypingItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener);

    /**
     * ChatTypingItemViewModel forwards this to super.layout and returns itself.
     */
    ChatTypingItemViewBuilder layout(@LayoutRes int layoutRes);
}
