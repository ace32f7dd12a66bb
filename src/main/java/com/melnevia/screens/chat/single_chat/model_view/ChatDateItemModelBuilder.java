/*
 * Declares the chained setters for a date header list model. Each call returns the builder, so the
 * id, layout, ChatDateItem and listeners can be set in one expression. ChatDateItemViewModel
 * implements all of them by returning itself.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.screens.chat.single_chat.items.ChatDateItem;

/**
 * Builder for {@link ChatDateItemViewModel}.
 */
public interface ChatDateItemModelBuilder {
    ChatDateItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Each id overload gives the model a stable id, built from one or two longs, a key, a key with
     * a number, several numbers or several keys. The list uses that id to match this row across
     * updates.
     */
    ChatDateItemModelBuilder id(long id);

    ChatDateItemModelBuilder id(long id1, long id2);

    ChatDateItemModelBuilder id(@Nullable CharSequence key);

    ChatDateItemModelBuilder id(@Nullable CharSequence key, long value);

    ChatDateItemModelBuilder id(@Nullable Number... ids);

    ChatDateItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ChatDateItemModelBuilder chatDateItem(ChatDateItem chatDateItem);

    /**
     * Listeners receive the concrete model and its DateHeaderViewHolder. In ChatDateItemViewModel
     * only whether each listener is set counts toward equality, not which listener it is.
     */
    ChatDateItemModelBuilder onBind(OnModelBoundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener);

    ChatDateItemModelBuilder onUnbind(OnModelUnboundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener);

    ChatDateItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener);

    ChatDateItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener);

    ChatDateItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
