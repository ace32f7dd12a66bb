package com.melnevia.screens.chat.single_chat.model_view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for ChatTypingItemView with no properties of its own. Its state is the four
 * lifecycle listeners plus whatever the superclass holds.
 */
public class ChatTypingItemViewModel extends ChatTypingItemView implements GeneratedModel<ChatTypingItemView.TypingViewHolder>, ChatTypingItemViewBuilder {
    /**
     * These listeners are the only fields here. J0 clears them, and equals compares only whether
     * each one is set.
     */
    private OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The bound listener runs before Q0 is called with the same position.
     */
    @Override
    public void E(ChatTypingItemView.TypingViewHolder holder, int position) {
        OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener = onBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        Q0("The model was changed during the bind call.", position);
    }

    @Override
    public void Z(EpoxyViewHolder viewHolder, ChatTypingItemView.TypingViewHolder holder, int position) {
        Q0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void g0(EpoxyController viewModelList) {
        super.g0(viewModelList);
        h0(viewModelList);
    }

    /**
     * The registered listener fires before the superclass handler.
     */
    @Override
    public void I0(int position, ChatTypingItemView.TypingViewHolder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.a(this, holder, position);
        }
        super.I0(position, holder);
    }

    /**
     * The listener gets the same measurements as the superclass, and it gets them first.
     */
    @Override
    public void H0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatTypingItemView.TypingViewHolder holder) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.H0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ChatTypingItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        E0();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatTypingItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        E0();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Listeners are cleared before super.J0, so a reset model fires no earlier callbacks.
     */
    @Override
    public ChatTypingItemViewModel J0() {
        onBoundListener_epoxyGeneratedModel = null;
        onUnboundListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        super.J0();
        return this;
    }

    @Override
    public ChatTypingItemViewModel onModelUnbound(OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        E0();
        onUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatTypingItemViewModel onModelBound(OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        E0();
        onBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Superclass P0 runs before the unbound listener, which is the reverse of the bind order.
     */
    @Override
    public void P0(ChatTypingItemView.TypingViewHolder holder) {
        super.P0(holder);
        OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener = onUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public ChatTypingItemViewModel L0() {
        super.L0();
        return this;
    }

    @Override
    public ChatTypingItemViewModel M0(boolean show) {
        super.M0(show);
        return this;
    }

    /**
     * With no properties, equality beyond the superclass rests only on which listeners are set.
     * Two models with different non-null listeners are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChatTypingItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatTypingItemViewModel that = (ChatTypingItemViewModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (onVisibilityStateChangedListener_epoxyGeneratedModel == null) == (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        // Listeners only contribute whether they are set.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces stay empty because this model has no properties; the superclass string
        // follows them.
        return "ChatTypingItemView_{" +
                "}" + super.toString();
    }

    @Override
    public ChatTypingItemViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Delegates to O0 so the builder call and the model call share one path.
        return O0(spanSizeOverride);
    }

    @Override
    public ChatTypingItemViewModel O0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.O0(spanSizeOverride);
        return this;
    }

    @Override
    public ChatTypingItemViewBuilder layout(@LayoutRes int layoutRes) {
        return C0(layoutRes);
    }

    @Override
    public ChatTypingItemViewModel C0(@LayoutRes int layoutRes) {
        super.C0(layoutRes);
        return this;
    }

    @Override
    public ChatTypingItemViewModel s0() {
        super.s0();
        return this;
    }

    @Override
    public ChatTypingItemViewModel idLong(long id) {
        // This must call super.u0. The override below forwards u0 to idLong, so an unqualified
        // call would recurse without end.
        super.u0(id);
        return this;
    }

    @Override
    public ChatTypingItemViewModel idLongPair(long id0, long id1) {
        // This uses super.v0 for the same reason: v0 here forwards back to idLongPair.
        super.v0(id0, id1);
        return this;
    }

    @Override
    public ChatTypingItemViewModel idString(@Nullable CharSequence key) {
        super.w0(key);
        return this;
    }

    @Override
    public ChatTypingItemViewModel idStringLong(@Nullable CharSequence key, long secondaryKey) {
        super.x0(key, secondaryKey);
        return this;
    }

    @Override
    public ChatTypingItemViewModel idStringAndVarargs(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // otherKeys may be null and is passed on unchanged.
        super.y0(key, otherKeys);
        return this;
    }

    @Override
    public ChatTypingItemViewModel ids(@Nullable Number... hashes) {
        super.z0(hashes);
        return this;
    }

    // The model's id setters are routed through the builder methods above.
    @Override
    public EpoxyModel u0(long id) {
        // Returns the same object as idLong does, typed as EpoxyModel.
        return idLong(id);
    }

    @Override
    public EpoxyModel v0(long id0, long id1) {
        return idLongPair(id0, id1);
    }

    @Override
    public EpoxyModel w0(@Nullable CharSequence key) {
        return idString(key);
    }

    @Override
    public EpoxyModel x0(@Nullable CharSequence key, long secondaryKey) {
        return idStringLong(key, secondaryKey);
    }

    @Override
    public EpoxyModel y0(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return idStringAndVarargs(key, otherKeys);
    }

    @Override
    public EpoxyModel z0(@Nullable Number[] hashes) {
        return ids(hashes);
    }
}
