/*
 * Adapts ChatSystemItemView into an Epoxy model that holds one row's message, opponent, current
 * user id, SIP-bubble flag and bubble click listener, plus four optional lifecycle listeners.
 * Callers chain the setters and then add the model to an EpoxyController. Epoxy then drives
 * handlePreBind, binding, handlePostBind, the visibility callbacks and unbind, and each hook pairs
 * its optional listener with the superclass step. The row data lives in fields of the view class
 * under other names: setCurrentUserId writes messageId, setOpponent writes user and
 * setShouldDisplaySipBubble writes isOutgoing. equals and hashCode cover that data, so they decide
 * whether Epoxy's diff sees a changed row.
 */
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
 * call onMutation before the store, and return this so calls chain.
 */
public class ChatSystemItemViewModel extends ChatSystemItemView implements GeneratedModel<ChatSystemItemView.ChatSystemHolder>, ChatSystemItemViewBuilder {
    /**
     * The four lifecycle listeners live only here. reset clears them, and equals and hashCode look
     * only at whether each one is set.
     */
    private OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The bound listener runs before validateStateHasNotChangedSinceAdded is called with the same position, so any change the
     * listener makes to the model happens before validateStateHasNotChangedSinceAdded.
     */
    @Override
    public void handlePostBind(ChatSystemItemView.ChatSystemHolder holder, int position) {
        // The field is read into a local once, so the null check and the call see the same
        // reference.
        OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener = onBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChatSystemItemView.ChatSystemHolder holder, int position) {
        // Epoxy compares the model's current state with what addWithDebugValidation recorded, so a
        // setter called after addTo fails here with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController viewModelList) {
        // super.addTo registers the model with the controller first. addWithDebugValidation then
        // records the state that both validate calls compare against later.
        super.addTo(viewModelList);
        addWithDebugValidation(viewModelList);
    }

    @Override
    public void onVisibilityStateChanged(int position, ChatSystemItemView.ChatSystemHolder holder) {
        // The model-level listener runs first, then the superclass handler, with the same position
        // and holder.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatSystemItemView.ChatSystemHolder holder) {
        // Both calls get the same four values unchanged. The listener receives the model and
        // holder first, while the superclass receives the holder last.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ChatSystemItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        // In Epoxy, onMutation throws once the model has been added to a controller, so every
        // setter here must run before addTo.
        onMutation();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatSystemItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        onMutation();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Subclass fields are cleared before super.reset. Afterwards messageId is 0, isOutgoing is false
     * and every reference is null, so a reset model keeps no earlier message, user or click
     * listener.
     */
    @Override
    public ChatSystemItemViewModel reset() {
        onBoundListener_epoxyGeneratedModel = null;
        onUnboundListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.message = null;
        this.messageId = 0L;
        this.user = null;
        this.isOutgoing = false;
        this.bubbleClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ChatSystemItemViewModel onModelUnbound(OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        onMutation();
        onUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatSystemItemViewModel onModelBound(OnModelBoundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        onMutation();
        onBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * This is the reverse of the bind order: superclass unbind runs first, then the unbound listener.
     */
    @Override
    public void unbind(ChatSystemItemView.ChatSystemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener = onUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * show, hide, layout, spanSizeOverride and the id overloads only forward to super. They are
     * overridden so that chains keep the ChatSystemItemViewModel type.
     */
    @Override
    public ChatSystemItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ChatSystemItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Any object that is not a ChatSystemItemViewModel is
        // unequal, and super.equals must agree before the fields here are checked.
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
        // Listeners count only by presence. Swapping one non-null listener for another keeps two
        // models equal, so a new listener instance alone does not make Epoxy's diff rebind the
        // row.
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
        // Message2 and PhrendUser are compared with their own equals. Null matches only null.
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
        // The bubble click listener counts only by presence, including one wrapped by
        // onModelClickListener.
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
        // Folds the 64-bit value into an int. For example, messageId 4294967298 (2^32 + 2) gives x
        // >>> 32 = 1, and x ^ 1 = 2^32 + 3, which casts to 3.
        result = 31 * result + (int) (messageId ^ (messageId >>> 32));
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (isOutgoing ? 1 : 0);
        result = 31 * result + (bubbleClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels follow the setter names rather than the fields: messageId prints as
        // currentUserId, user as opponent and isOutgoing as isShouldDisplaySipBubble.
        return "ChatSystemItemView_{" +
                "message=" + message +
                ", currentUserId=" + messageId +
                ", opponent=" + user +
                ", isShouldDisplaySipBubble=" + isOutgoing +
                ", onBubbleClickListener=" + bubbleClickListener +
                "}" + super.toString();
    }

    @Override
    public ChatSystemItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ChatSystemItemViewModel setMessage(Message2 message) {
        onMutation();
        this.message = message;
        return this;
    }

    /**
     * Each getter returns the stored field directly, with no copy, so mutating the returned
     * Message2 changes what this model holds.
     */
    public Message2 getMessage() {
        return this.message;
    }

    @Override
    public ChatSystemItemViewModel setCurrentUserId(long currentUserId) {
        onMutation();
        // getCurrentUserId reads back from the same messageId field.
        this.messageId = currentUserId;
        return this;
    }

    public long getCurrentUserId() {
        return this.messageId;
    }

    @Override
    public ChatSystemItemViewModel setOpponent(PhrendUser opponent) {
        onMutation();
        this.user = opponent;
        return this;
    }

    public PhrendUser getOpponent() {
        return this.user;
    }

    @Override
    public ChatSystemItemViewModel setShouldDisplaySipBubble(boolean isShouldDisplaySipBubble) {
        onMutation();
        // isShouldDisplaySipBubble reads back from this same isOutgoing field.
        this.isOutgoing = isShouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return this.isOutgoing;
    }

    @Override
    public ChatSystemItemViewModel setOnBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        onMutation();
        this.bubbleClickListener = onBubbleClickListener;
        return this;
    }

    public View.OnClickListener getOnBubbleClickListener() {
        return this.bubbleClickListener;
    }

    @Override
    public ChatSystemItemViewModel onModelClickListener(OnModelClickListener<ChatSystemItemViewModel, ChatSystemItemView.ChatSystemHolder> listener) {
        onMutation();
        // A null listener clears any bubble click listener set earlier, including one from
        // setOnBubbleClickListener. Otherwise WrappedEpoxyModelClickListener adapts the
        // model-level listener into a View.OnClickListener and stores it in the same field.
        if (listener == null) {
            this.bubbleClickListener = null;
        } else {
            this.bubbleClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public ChatSystemItemViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ChatSystemItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(long id0, long id1) {
        super.id(id0, id1);
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChatSystemItemViewModel id(@Nullable Number... hashes) {
        super.id(hashes);
        return this;
    }
}
