/*
 * Extends MyGiftItemModel with chainable setters, listener storage and Epoxy's debug checks. Each
 * setter calls onMutation before writing a field and returns this, so calls can be chained while
 * building rows. Stored listeners are called from the visibility, bind and unbind hooks around the
 * superclass handling. equals and hashCode compare data fields by value but listeners only by
 * whether they are set. Epoxy uses both for diffing and, through addWithDebugValidation and the
 * pre- and post-bind checks, to detect a model that changed after it was added.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

public class MyGiftItemModelBuilderImpl extends MyGiftItemModel implements GeneratedModel<ChatGiftItemViewHolder>, MyGiftItemModelBuilder {
    /**
     * Optional callbacks where null means none. They count in equals and hashCode only by
     * presence, so replacing one non-null listener with another leaves equality unchanged.
     */
    private OnModelBoundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> boundListener;
    private OnModelUnboundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityChangedListener;

    @Override
    public MyGiftItemModelBuilderImpl onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        // onMutation comes before the write so Epoxy can reject a change to a model it already
        // holds before the field is touched; every setter below follows the same order.
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    /**
     * The state listener runs before the superclass handling. In unbind the order is reversed.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatGiftItemViewHolder view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,
                   int totalViewWidth, ChatGiftItemViewHolder view) {
        if (visibilityChangedListener != null) {
            // The values pass through unchanged, but the listener receives the model and view
            // first, then the percentages and sizes.
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth,
                    totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }
    @Override
    public MyGiftItemModelBuilderImpl reset() {
        // Every attribute goes back to its Java default (null, 0, false) before super.reset clears
        // the base model state, so nothing from the previous configuration survives.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        message = null;
        currentUserId=0;
        opponent = null;
        shouldDisplaySipBubble = false;
        bubbleClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(long id) {
        // Each id overload delegates to EpoxyModel and only narrows the return type, so chained
        // calls keep access to the gift setters.
        super.id(id);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl show(boolean show) {
        // show, hide and show() are overridden only for the return type; the visibility state
        // itself is kept by the superclass.
        super.show(show);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl hide() {
        super.hide();
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl show() {
        super.show();
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl onBind(
            OnModelBoundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl onUnbind(
            OnModelUnboundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    /**
     * Unlike onVisibilityStateChanged and onVisibilityChanged, the superclass runs first and the unbound listener after it.
     */
    @Override
    public void unbind(ChatGiftItemViewHolder object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public MyGiftItemModelBuilderImpl onVisibilityChanged(
            OnModelVisibilityChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }


    /**
     * Plain getters with no onMutation call; reading a field never counts as a change.
     */
    public Message2 getMessage() {
        return message;
    }

    @Override
    public MyGiftItemModelBuilderImpl message(Message2 message) {
        onMutation();
        this.message = message;
        return this;
    }
    public PhrendUser getOpponent() {
        return opponent;
    }

    @Override
    public MyGiftItemModelBuilderImpl opponent(PhrendUser opponent) {
        onMutation();
        this.opponent = opponent;
        return this;
    }
    public long getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public MyGiftItemModelBuilderImpl currentUserId(long currentUserId) {
        onMutation();
        this.currentUserId = currentUserId;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return shouldDisplaySipBubble;
    }

    @Override
    public MyGiftItemModelBuilderImpl shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        onMutation();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public View.OnClickListener getBubbleClickListener() {
        return bubbleClickListener;
    }

    @Override
    public MyGiftItemModelBuilderImpl bubbleClickListener(View.OnClickListener bubbleClickListener) {
        onMutation();
        this.bubbleClickListener = bubbleClickListener;
        return this;
    }
    /**
     * A non-null listener is wrapped in spanSizeOverride and stored as bubbleClickListener. Any listener set
     * earlier through bubbleClickListener() is overwritten.
     */
    @Override
    public MyGiftItemModelBuilderImpl onClick(OnModelClickListener<MyGiftItemModelBuilderImpl,ChatGiftItemViewHolder> listener) {
        onMutation();
        // Passing null clears any click listener, including one set through bubbleClickListener().
        if (listener == null) {
            bubbleClickListener = null;
        } else {
            // WrappedEpoxyModelClickListener turns a View click into an OnModelClickListener call
            // carrying this model, its holder, the clicked view and the adapter position.
            bubbleClickListener = new WrappedEpoxyModelClickListener<MyGiftItemModelBuilderImpl,ChatGiftItemViewHolder>(
                    listener);
        }
        return this;
    }
    /**
     * validateStateHasNotChangedSinceAdded runs after the bound listener, with a message about changes made during the bind call.
     */
    @Override
    public void handlePostBind(ChatGiftItemViewHolder holder, int position) {
        // Because the check runs after the listener, any change the listener makes to this model's
        // state makes the check fail.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller; addWithDebugValidation then records
        // its hash code for the later pre- and post-bind comparisons.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The diff result is not used here. Only the position goes to validateStateHasNotChangedSinceAdded.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder diffResult, ChatGiftItemViewHolder holder,
                  int position) {
        // Catches changes made after addTo but before binding, such as a setter called on a model
        // the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public String toString() {
        return "ChatMyGiftItemView_{" +
                "message=" + message +
                ", currentUserId=" + currentUserId +
                ", opponent=" + opponent +
                ", isShouldDisplaySipBubble=" + shouldDisplaySipBubble +
                ", onBubbleClickListener=" + bubbleClickListener +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals covers the fields EpoxyModel compares itself, such as the id, before the
        // gift fields are checked.
        if (!(o instanceof MyGiftItemModelBuilderImpl)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyGiftItemModelBuilderImpl that = (MyGiftItemModelBuilderImpl) o;
        // For example, two models with different non-null onBind listeners still count as equal
        // here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null)
                != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: equal if both are null, or if message.equals agrees.
        if (message != null
                ? !message.equals(that.message)
                : that.message != null) {
            return false;
        }
        if (currentUserId!= that.currentUserId) {
            return false;
        }
        if (opponent != null
                ? !opponent.equals(that.opponent)
                : that.opponent != null) {
            return false;
        }
        if (shouldDisplaySipBubble != that.shouldDisplaySipBubble) {
            return false;
        }
        // Consistent with DoNotHash: only whether a click listener is set matters, so listeners
        // from onClick and from bubbleClickListener() compare the same.
        if ((bubbleClickListener == null) != (that.bubbleClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields and rules as equals, so equal models hash alike; each step
        // multiplies by 31 before adding the next field.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // Folds the long into an int: currentUserId 5 adds 5, while 4294967296 (1L << 32) XOR its
        // upper half 1 gives 4294967297, whose int cast is 1.
        result = 31 * result + (int)(currentUserId ^ (currentUserId >>> 32));
        result = 31 * result + (opponent != null ? opponent.hashCode() : 0);
        result = 31 * result + (shouldDisplaySipBubble ? 1 : 0);
        result = 31 * result + (bubbleClickListener == null ? 0 : 1);
        return result;
    }

}
