package com.melnevia.screens.chat.single_chat.model_view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;

/**
 * Epoxy model for ChatSystemItemView. Its setters store into fields inherited from the view class,
 * call E0 before the store, and return this so calls chain.
 */
public class ChatSystemItemViewModel extends ChatSystemItemView implements GeneratedModel<ChatSystemItemView.ChatSystemHolder>, ChatSystemItemViewBuilder {
    /**
     * The four lifecycle listeners live only here. J0 clears them, and equals and hashCode look
     * only at whether each one is set.
     */
    private OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The bound listener runs before Q0 is called with the same position, so any change the
     * listener makes to the model happens before Q0.
     */
    @Override
    public void E(ChatSystemItemView.ChatSystemHolder holder, int position) {
        OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener = onBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        Q0("The model was changed during the bind call.", position);
    }

    @Override
    public void Z(EpoxyViewHolder viewHolder, ChatSystemItemView.ChatSystemHolder holder, int position) {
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
    public void I0(int position, ChatSystemItemView.ChatSystemHolder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.a(this, holder, position);
        }
        super.I0(position, holder);
    }

    /**
     * The listener receives the same four measurements as the superclass, and it receives them
     * first.
     */
    @Override
    public void H0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatSystemItemView.ChatSystemHolder holder) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.H0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ChatSystemItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        E0();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatSystemItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        E0();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Subclass fields are cleared before super.J0. Afterwards messageId is 0, isOutgoing is false
     * and every reference is null, so a reset model keeps no earlier message, user or click
     * listener.
     */
    @Override
    public ChatSystemItemViewModel J0() {
        onBoundListener_epoxyGeneratedModel = null;
        onUnboundListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.message = null;
        this.messageId = 0L;
        this.user = null;
        this.isOutgoing = false;
        this.bubbleClickListener = null;
        super.J0();
        return this;
    }

    @Override
    public ChatSystemItemViewModel onModelUnbound(OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        E0();
        onUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatSystemItemViewModel onModelBound(OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        E0();
        onBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * This is the reverse of the bind order: superclass P0 runs first, then the unbound listener.
     */
    @Override
    public void P0(ChatSystemItemView.ChatSystemHolder holder) {
        super.P0(holder);
        OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener = onUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    @Override
    public ChatSystemItemViewModel L0() {
        super.L0();
        return this;
    }

    @Override
    public ChatSystemItemViewModel M0(boolean show) {
        super.M0(show);
        return this;
    }

    /**
     * Listeners and bubbleClickListener count only by whether they are set, so two models holding
     * different non-null listeners still compare equal. message and user use their own equals, and
     * null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChatSystemItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatSystemItemViewModel that = (ChatSystemItemViewModel) o;
        if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (messageId != that.messageId) {
            return false;
        }
        if (user != null ? !user.equals(that.user) : that.user != null) {
            return false;
        }
        if (isOutgoing != that.isOutgoing) {
            return false;
        }
        return (bubbleClickListener == null) == (that.bubbleClickListener == null);
    }

    @Override
    public int hashCode() {
        // Listeners only contribute whether they are set.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // The long is folded into an int by XORing its two halves. For example, messageId
        // 4294967298 has a high word of 1 and a low word of 2, so it contributes 3.
        result = 31 * result + (int) (messageId ^ (messageId >>> 32));
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (isOutgoing ? 1 : 0);
        result = 31 * result + (bubbleClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * The labels follow the setter names, so messageId prints as currentUserId and isOutgoing
     * prints as isShouldDisplaySipBubble.
     */
    @Override
    public String toString() {
        return "ChatSystemItemView_{" +
                "message=" + message +
                ", currentUserId=" + messageId +
                ", opponent=" + user +
                ", isShouldDisplaySipBubble=" + isOutgoing +
                ", onBubbleClickListener=" + bubbleClickListener +
                "}" + super.toString();
    }

    /**
     * Delegates to O0 so the builder call and the model call share one path.
     */
    @Override
    public ChatSystemItemViewBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return O0(spanSizeOverride);
    }

    @Override
    public ChatSystemItemViewModel O0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.O0(spanSizeOverride);
        return this;
    }

    /**
     * Delegates to C0, which returns this model.
     */
    @Override
    public ChatSystemItemViewBuilder layout(@LayoutRes int layoutRes) {
        return C0(layoutRes);
    }

    @Override
    public ChatSystemItemViewModel setMessage(Message2 message) {
        E0();
        this.message = message;
        return this;
    }

    public Message2 getMessage() {
        return this.message;
    }

    @Override
    public ChatSystemItemViewModel setCurrentUserId(long currentUserId) {
        E0();
        // currentUserId is kept in messageId, and getCurrentUserId reads that same field.
        this.messageId = currentUserId;
        return this;
    }

    public long getCurrentUserId() {
        return this.messageId;
    }

    @Override
    public ChatSystemItemViewModel setOpponent(PhrendUser opponent) {
        E0();
        this.user = opponent;
        return this;
    }

    public PhrendUser getOpponent() {
        return this.user;
    }

    @Override
    public ChatSystemItemViewModel setShouldDisplaySipBubble(boolean isShouldDisplaySipBubble) {
        E0();
        // The flag is kept in isOutgoing, and isShouldDisplaySipBubble reads it back.
        this.isOutgoing = isShouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return this.isOutgoing;
    }

    @Override
    public ChatSystemItemViewModel setOnBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        E0();
        this.bubbleClickListener = onBubbleClickListener;
        return this;
    }

    public View.OnClickListener getOnBubbleClickListener() {
        return this.bubbleClickListener;
    }

    /**
     * This shares bubbleClickListener with setOnBubbleClickListener, and the last call wins. A
     * null listener clears the field. A non-null listener is wrapped in
     * WrappedEpoxyModelClickListener, so a view click reaches it.
     */
    @Override
    public ChatSystemItemViewModel onModelClickListener(OnModelClickListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        E0();
        if (listener == null) {
            this.bubbleClickListener = null;
        } else {
            this.bubbleClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public ChatSystemItemViewModel C0(@LayoutRes int layoutRes) {
        super.C0(layoutRes);
        return this;
    }

    @Override
    public ChatSystemItemViewModel s0() {
        super.s0();
        return this;
    }

    @Override
    public ChatSystemItemViewModel idLong(long id) {
        // This must call super.u0, not u0. The override below forwards u0 to idLong, so an
        // unqualified call would recurse without end.
        super.u0(id);
        return this;
    }

    @Override
    public ChatSystemItemViewModel idLongPair(long id0, long id1) {
        // This uses super.v0 for the same reason: v0 here forwards back to idLongPair.
        super.v0(id0, id1);
        return this;
    }

    @Override
    public ChatSystemItemViewModel idString(@Nullable CharSequence key) {
        super.w0(key);
        return this;
    }

    @Override
    public ChatSystemItemViewModel idStringLong(@Nullable CharSequence key, long secondaryKey) {
        super.x0(key, secondaryKey);
        return this;
    }

    @Override
    public ChatSystemItemViewModel idStringAndVarargs(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // otherKeys may be null and is passed on unchanged.
        super.y0(key, otherKeys);
        return this;
    }

    @Override
    public ChatSystemItemViewModel ids(@Nullable Number... hashes) {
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
