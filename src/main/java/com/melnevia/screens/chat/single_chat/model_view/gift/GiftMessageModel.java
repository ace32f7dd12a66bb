/*
 * An Epoxy model for a gift message row that adds builder setters, listener hooks, equality and
 * bind-time validation on top of OppositeGiftItemModel. Each setter calls onMutation, assigns one
 * field and returns this, so setter calls chain. equals and hashCode compare message,
 * currentUserId, opponent and shouldDisplaySipBubble by value, but the five listener fields only
 * by whether they are set. After addTo, handlePreBind and handlePostBind run around each bind, and
 * both check the model against its state when it was added.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.airbnb.epoxy.GeneratedModel;

public class GiftMessageModel extends OppositeGiftItemModel
        implements GeneratedModel<ChatGiftItemViewHolder>, OppositeGiftItemModelBuilder {
    /**
     * Each callback stays null until its setter runs and is invoked only when non-null, from
     * handlePostBind, unbind and the two visibility callbacks.
     */
    private OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> boundListener;
    private OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> visibilityChangedListener;

    @Override
    public GiftMessageModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        // Every setter calls onMutation() before it assigns its field; keep that order in any setter added
        // here.
        onMutation();
        visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatGiftItemViewHolder holder) {
        OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // The listener runs before super.onVisibilityStateChanged, while unbind runs super first and the unbind listener
        // after it.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public PhrendUser opponent() {
        return opponent;
    }

    @Override
    public GiftMessageModel opponent(PhrendUser opponent) {
        onMutation();
        this.opponent = opponent;
        return this;
    }

    @Override
    public GiftMessageModel reset() {
        // Every field this builder writes goes back to its default before super.reset(); a field
        // added later must be cleared here too, or it keeps its old value through the reset.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        // message, currentUserId, opponent, shouldDisplaySipBubble and bubbleClickListener are not
        // declared in this class, but it still clears them.
        message = null;
        currentUserId = 0L;
        opponent = null;
        shouldDisplaySipBubble = false;
        bubbleClickListener = null;
        super.reset();
        return this;
    }

    /**
     * This override and the other show, hide, spanSizeOverride, id and layout overrides only call
     * super and narrow the return type so builder calls keep chaining.
     */
    @Override
    public GiftMessageModel show() {
        super.show();
        return this;
    }

    @Override
    public GiftMessageModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GiftMessageModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ChatGiftItemViewHolder holder) {
        // super.unbind has finished with the holder before the unbind listener sees it.
        super.unbind(holder);
        OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public long currentUserId() {
        return currentUserId;
    }

    /**
     * 0L is the default, and it is the value reset() restores.
     */
    @Override
    public GiftMessageModel currentUserId(long currentUserId) {
        onMutation();
        this.currentUserId = currentUserId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof GiftMessageModel)) {
            return false;
        }
        // Superclass state is compared first, so models that differ there are unequal even when
        // every field here matches.
        if (!super.equals(o)) {
            return false;
        }
        GiftMessageModel other = (GiftMessageModel) o;
        // Listeners only count by whether they are set.
        if ((boundListener == null ? 1 : 0) != (other.boundListener == null ? 1 : 0)) {
            return false;
        }
        if ((unboundListener == null ? 1 : 0) != (other.unboundListener == null ? 1 : 0)) {
            return false;
        }
        if ((visibilityStateChangedListener == null ? 1 : 0) != (other.visibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        if ((visibilityChangedListener == null ? 1 : 0) != (other.visibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        // message and opponent use their own equals, and two nulls count as equal.
        Message2 message = this.message;
        if (message != null ? !message.equals(other.message) : other.message != null) {
            return false;
        }
        if (currentUserId != other.currentUserId) {
            return false;
        }
        PhrendUser opponent = this.opponent;
        if (opponent != null ? !opponent.equals(other.opponent) : other.opponent != null) {
            return false;
        }
        if (this.shouldDisplaySipBubble != other.shouldDisplaySipBubble) {
            return false;
        }
        // Swapping one non-null bubble listener for another therefore leaves the models equal.
        return (bubbleClickListener == null ? 1 : 0) == (other.bubbleClickListener == null ? 1 : 0);
    }

    @Override
    public void handlePostBind(ChatGiftItemViewHolder holder, int position) {
        // The bound listener receives the adapter position as well as this model and the holder.
        OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // validateStateHasNotChangedSinceAdded comes after the bind listener, so anything the listener does has already happened
        // when validateStateHasNotChangedSinceAdded runs.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.addTo runs before addWithDebugValidation, which records the state that the two
     * validateStateHasNotChangedSinceAdded calls compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the bind and only validates, so a change made after addTo is caught before
     * binding rather than afterwards.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChatGiftItemViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GiftMessageModel hide() {
        super.hide();
        return this;
    }

    /**
     * Follows equals field by field in a multiply-by-31 chain, with each listener adding 1 or 0 so
     * equal models hash alike. currentUserId folds to an int by xoring its halves: (1L << 32) | 5
     * becomes (int) ((1L << 32) | 4) = 4.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (boundListener != null ? 1 : 0)) * 31 + (unboundListener != null ? 1 : 0)) * 31 + (visibilityStateChangedListener != null ? 1 : 0))
                * 31 + (visibilityChangedListener != null ? 1 : 0)) * 31;
        Message2 message = this.message;
        int withMessage = (result + (message != null ? message.hashCode() : 0)) * 31;
        long currentUserId = this.currentUserId;
        PhrendUser opponent = this.opponent;
        return (((withMessage + (int) (currentUserId ^ currentUserId >>> 32)) * 31 + (opponent != null ? opponent.hashCode() : 0)) * 31 + (shouldDisplaySipBubble ? 1 : 0)) * 31
                + (bubbleClickListener == null ? 0 : 1);
    }

    @Override
    public GiftMessageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GiftMessageModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GiftMessageModel shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        onMutation();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return shouldDisplaySipBubble;
    }

    @Override
    public GiftMessageModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public Message2 message() {
        return message;
    }

    @Override
    public GiftMessageModel message(Message2 message) {
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public GiftMessageModel onBind(OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        onMutation();
        boundListener = listener;
        return this;
    }

    /**
     * Unlike equals, this prints bubbleClickListener through its own toString, then appends
     * super.toString().
     */
    @Override
    public String toString() {
        return "ChatOppositeGiftItemView_{message=" + message + ", currentUserId=" + currentUserId + ", opponent=" + opponent
                + ", isShouldDisplaySipBubble=" + shouldDisplaySipBubble + ", onBubbleClickListener=" + bubbleClickListener + "}" + super.toString();
    }

    public View.OnClickListener onBubbleClickListener() {
        return bubbleClickListener;
    }

    @Override
    public GiftMessageModel bubbleClickListener(View.OnClickListener bubbleClickListener) {
        onMutation();
        this.bubbleClickListener = bubbleClickListener;
        return this;
    }

    /**
     * Wraps the model click listener so it fits the View.OnClickListener field. A null argument
     * clears the field, and either way this replaces any listener set through
     * bubbleClickListener(...).
     */
    @Override
    public GiftMessageModel onClick(OnModelClickListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        onMutation();
        if (listener == null) {
            bubbleClickListener = null;
        } else {
            bubbleClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public GiftMessageModel onUnbind(OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        onMutation();
        unboundListener = listener;
        return this;
    }

    @Override
    public GiftMessageModel onVisibilityChanged(OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        onMutation();
        visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                   ChatGiftItemViewHolder holder) {
        // As in onVisibilityStateChanged, the listener runs before super.
        OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }
}
