/*
 * Fluent setter contract for an opposite-message row, with the same members as the my-message
 * builder: chained id and layout setters, one setter per attribute, and a plain View overload plus
 * a model-aware overload for each click listener. The model-aware and lifecycle listener overloads
 * take OppositeMessageEpoxyModel as their model type, so those callbacks receive that type
 * together with a ChatMessageHolder.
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

public interface ChatOppositeMessageModelBuilder {
    /**
     * The id overloads accept different key forms, and each ends in the one id Epoxy uses to match
     * rows between builds.
     */
    ChatOppositeMessageModelBuilder id(long id);

    ChatOppositeMessageModelBuilder id(long arg0, long arg1);

    ChatOppositeMessageModelBuilder id(@Nullable CharSequence arg0);

    ChatOppositeMessageModelBuilder id(@Nullable CharSequence arg0, long arg1);

    ChatOppositeMessageModelBuilder id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1);

    ChatOppositeMessageModelBuilder id(@Nullable Number... arg0);

    /**
     * A replacement layout must still contain every view id ChatMessageHolder binds, or holder
     * creation throws.
     */
    ChatOppositeMessageModelBuilder layout(@LayoutRes int arg0);

    ChatOppositeMessageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

    ChatOppositeMessageModelBuilder message(Message2 arg0);

    ChatOppositeMessageModelBuilder currentUserId(long arg0);

    ChatOppositeMessageModelBuilder opponent(PhrendUser arg0);

    ChatOppositeMessageModelBuilder shouldDisplaySipBubble(boolean arg0);

    ChatOppositeMessageModelBuilder shouldDisplaySpeechBubble(boolean arg0);

    ChatOppositeMessageModelBuilder onPhotoClickListener(View.OnClickListener arg0);

    /**
     * Alternative to the plain overload above, for callers that need the model and holder in the
     * callback.
     */
    ChatOppositeMessageModelBuilder onPhotoClickListener(OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onResendClickListener(View.OnClickListener arg0);

    ChatOppositeMessageModelBuilder onResendClickListener(OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onBubbleClickListener(View.OnClickListener arg0);

    ChatOppositeMessageModelBuilder onBubbleClickListener(OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onLongClickListener(View.OnLongClickListener arg0);

    ChatOppositeMessageModelBuilder onLongClickListener(OnModelLongClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onTouchListener(View.OnTouchListener arg0);

    /**
     * The lifecycle hooks have only model-aware forms; bind, unbind and the visibility callbacks
     * have no plain-View overload.
     */
    ChatOppositeMessageModelBuilder onBind(OnModelBoundListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onUnbind(OnModelUnboundListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);

    ChatOppositeMessageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> arg0);
}
