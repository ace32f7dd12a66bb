/*
 * Fluent setter contract for a my-message row, implemented by ChatMyMessageModelGenerated. Callers
 * can chain id, attributes and listeners before adding the model to a controller. Every method
 * returns the builder. Each click listener has two overloads: a plain View listener, or a
 * model-aware listener that also receives the generated model and its holder.
 */
package com.melnevia.screens.chat.single_chat.model_view.general;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

public interface ChatMyMessageModelBuilder {
    /**
     * All id overloads set the single id Epoxy uses to match a row across rebuilds; they differ
     * only in the form of key passed in.
     */
    ChatMyMessageModelBuilder id(long id);

    ChatMyMessageModelBuilder id(long arg0, long arg1);

    ChatMyMessageModelBuilder id(@Nullable CharSequence arg0);

    ChatMyMessageModelBuilder id(@Nullable CharSequence arg0, long arg1);

    ChatMyMessageModelBuilder id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1);

    ChatMyMessageModelBuilder id(@Nullable Number... arg0);

    /**
     * Replaces the default item_message_my layout; the chosen layout must still contain every id
     * ChatMessageHolder requires, or holder creation throws.
     */
    ChatMyMessageModelBuilder layout(@LayoutRes int arg0);

    ChatMyMessageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

    ChatMyMessageModelBuilder message(Message2 arg0);

    ChatMyMessageModelBuilder currentUserId(long arg0);

    ChatMyMessageModelBuilder opponent(PhrendUser arg0);

    ChatMyMessageModelBuilder shouldDisplaySipBubble(boolean arg0);

    ChatMyMessageModelBuilder shouldDisplaySpeechBubble(boolean arg0);

    ChatMyMessageModelBuilder onPhotoClickListener(View.OnClickListener arg0);

    /**
     * In the implementation, the model-aware overload writes the same field as the plain overload,
     * so whichever is called last wins.
     */
    ChatMyMessageModelBuilder onPhotoClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onResendClickListener(View.OnClickListener arg0);

    ChatMyMessageModelBuilder onResendClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onBubbleClickListener(View.OnClickListener arg0);

    ChatMyMessageModelBuilder onBubbleClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onLongClickListener(View.OnLongClickListener arg0);

    ChatMyMessageModelBuilder onLongClickListener(OnModelLongClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onTouchListener(View.OnTouchListener arg0);

    /**
     * The bind, unbind and visibility callbacks have no plain-View overload and are stored apart
     * from the message attributes.
     */
    ChatMyMessageModelBuilder onBind(OnModelBoundListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onUnbind(OnModelUnboundListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);

    ChatMyMessageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> arg0);
}
