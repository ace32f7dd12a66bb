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
import com.airbnb.epoxy.w;
import com.melnevia.data.chat.model.ChatUser;
import com.melnevia.chat.model.Message2;

/**
 * Keeps four listeners on top of the model's fields. Each one joins equals and hashCode only as
 * set or unset.
 */
public class MyGiftItemModelBuilderImpl extends MyGiftItemModel implements GeneratedModel<ChatGiftItemViewHolder>, MyGiftItemModelBuilder {
    private OnModelBoundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> boundListener;
    private OnModelUnboundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityChangedListener;

    @Override
    public MyGiftItemModelBuilderImpl onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        E0();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    /**
     * The state listener runs before the superclass handling. In P0 the order is reversed.
     */
    @Override
    public void I0(int visibilityState, ChatGiftItemViewHolder view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.a(this, view, visibilityState);
        }
        super.I0(visibilityState, view);
    }

    @Override
    public void H0(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,
                   int totalViewWidth, ChatGiftItemViewHolder view) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, view, percentVisibleHeight, percentVisibleWidth,
                    totalViewHeight, totalViewWidth);
        }
        super.H0(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }
    /**
     * Resets every field and listener to its default, so a reused instance carries nothing over. A
     * new field must be added here too.
     */
    @Override
    public MyGiftItemModelBuilderImpl J0() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        message = null;
        currentUserId=0;
        opponent = null;
        shouldDisplaySipBubble = false;
        bubbleClickListener = null;
        super.J0();
        return this;
    }

    /**
     * Must call super.u0 and not this.u0. The override of u0 calls back into id(long), so doing so
     * would recurse until the stack overflows. The same holds for every id overload below.
     */
    @Override
    public MyGiftItemModelBuilderImpl id(long id) {
        super.u0(id);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(long id1, long id2) {
        super.v0(id1, id2);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key) {
        super.w0(key);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key, long secondaryKey) {
        super.x0(key, secondaryKey);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.y0(key, otherKeys);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl id(@Nullable Number... keys) {
        super.z0(keys);
        return this;
    }

    /**
     * Routes the superclass entry point through id(...) so both paths end at the same super call
     * and return this builder.
     */
    @Override
    public EpoxyModel u0(long id) {
        return id(id);
    }

    @Override
    public EpoxyModel v0(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public EpoxyModel w0(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public EpoxyModel x0(@Nullable CharSequence key, long secondaryKey) {
        return id(key, secondaryKey);
    }

    @Override
    public EpoxyModel y0(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public EpoxyModel z0(@Nullable Number... keys) {
        return id(keys);
    }

    /**
     * Goes through the covariant C0 override so the chained return stays this builder.
     */
    @Override
    public MyGiftItemModelBuilder layout(@LayoutRes int layoutRes) {
        return C0(layoutRes);
    }

    @Override
    public MyGiftItemModelBuilderImpl C0(@LayoutRes int layoutRes) {
        super.C0(layoutRes);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl M0(boolean show) {
        super.M0(show);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl s0() {
        super.s0();
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl L0() {
        super.L0();
        return this;
    }

    @Override
    public MyGiftItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.c_2 spanSizeOverride) {
        return O0(spanSizeOverride);
    }

    @Override
    public MyGiftItemModelBuilderImpl O0(@Nullable EpoxyModel.c_2 spanSizeOverride) {
        super.O0(spanSizeOverride);
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl onBind(
            OnModelBoundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        E0();
        this.boundListener = listener;
        return this;
    }

    @Override
    public MyGiftItemModelBuilderImpl onUnbind(
            OnModelUnboundListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> listener) {
        E0();
        this.unboundListener = listener;
        return this;
    }

    /**
     * Unlike I0 and H0, the superclass runs first and the unbound listener after it.
     */
    @Override
    public void P0(ChatGiftItemViewHolder object) {
        super.P0(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    @Override
    public MyGiftItemModelBuilderImpl onVisibilityChanged(
            OnModelVisibilityChangedListener<MyGiftItemModelBuilderImpl, ChatGiftItemViewHolder> visibilityChangedListener) {
        E0();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }


    public Message2 getMessage() {
        return message;
    }

    @Override
    public MyGiftItemModelBuilderImpl message(Message2 message) {
        E0();
        this.message = message;
        return this;
    }
    public ChatUser getOpponent() {
        return opponent;
    }

    @Override
    public MyGiftItemModelBuilderImpl opponent(ChatUser opponent) {
        E0();
        this.opponent = opponent;
        return this;
    }
    public long getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public MyGiftItemModelBuilderImpl currentUserId(long currentUserId) {
        E0();
        this.currentUserId = currentUserId;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return shouldDisplaySipBubble;
    }

    @Override
    public MyGiftItemModelBuilderImpl shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        E0();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public View.OnClickListener getBubbleClickListener() {
        return bubbleClickListener;
    }

    @Override
    public MyGiftItemModelBuilderImpl bubbleClickListener(View.OnClickListener bubbleClickListener) {
        E0();
        this.bubbleClickListener = bubbleClickListener;
        return this;
    }
    /**
     * A non-null listener is wrapped in O0 and stored as bubbleClickListener. Any listener set
     * earlier through bubbleClickListener() is overwritten.
     */
    @Override
    public MyGiftItemModelBuilderImpl onClick(OnModelClickListener<MyGiftItemModelBuilderImpl,ChatGiftItemViewHolder> listener) {
        E0();
        if (listener == null) {
            bubbleClickListener = null;
        } else {
            bubbleClickListener = new WrappedEpoxyModelClickListener<MyGiftItemModelBuilderImpl,ChatGiftItemViewHolder>(
                    listener);
        }
        return this;
    }
    /**
     * Q0 runs after the bound listener, with a message about changes made during the bind call.
     */
    @Override
    public void E(ChatGiftItemViewHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        Q0("The model was changed during the bind call.", position);
    }

    @Override
    public void g0(w controller) {
        super.g0(controller);
        h0(controller);
    }

    /**
     * The diff result is not used here. Only the position goes to Q0.
     */
    @Override
    public void Z(EpoxyViewHolder diffResult, ChatGiftItemViewHolder holder,
                  int position) {
        Q0("The model was changed between being added to the controller and being bound.",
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

    /**
     * Listeners are compared only by whether they are null. Two models holding different non-null
     * listeners can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyGiftItemModelBuilderImpl)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyGiftItemModelBuilderImpl that = (MyGiftItemModelBuilderImpl) o;
        // Changing only which listener object is set leaves equality unchanged. Setting or
        // clearing one changes it.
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
        // Follows the same presence-only rule as the listeners above, matching the DoNotHash
        // marking on the field.
        if ((bubbleClickListener == null) != (that.bubbleClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Must agree with equals. Listeners add 1 or 0 by presence, never their own hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // Folds the high 32 bits into the low 32 bits. For example, currentUserId = 4294967297
        // (2^32 + 1) gives 1 ^ 1 = 0, the same as currentUserId = 0.
        result = 31 * result + (int)(currentUserId ^ (currentUserId >>> 32));
        result = 31 * result + (opponent != null ? opponent.hashCode() : 0);
        result = 31 * result + (shouldDisplaySipBubble ? 1 : 0);
        result = 31 * result + (bubbleClickListener == null ? 0 : 1);
        return result;
    }

}
