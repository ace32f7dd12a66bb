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
import com.airbnb.epoxy.w;
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Builder-style model: every setter returns this so calls can be chained, and equals and hashCode
 * cover every field those setters write.
 */
public class GiftMessageModel extends OppositeGiftItemModel
        implements GeneratedModel<ChatGiftItemViewHolder>, GiftMessageModelBuilder {
    private OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> boundListener;
    private OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> visibilityChangedListener;

    @Override
    public GiftMessageModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        // Every setter calls E0() before it assigns its field; keep that order in any setter added
        // here.
        E0();
        visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void I0(int visibilityState, ChatGiftItemViewHolder holder) {
        // Read into a local so the null check and the call use the same reference.
        OnModelVisibilityStateChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, holder, visibilityState);
        }
        // The listener runs before super.I0, while P0 runs super first and the unbind listener
        // after it.
        super.I0(visibilityState, holder);
    }

    public PhrendUser opponent() {
        return opponent;
    }

    @Override
    public GiftMessageModel opponent(PhrendUser opponent) {
        E0();
        this.opponent = opponent;
        return this;
    }

    @Override
    public GiftMessageModel J0() {
        // Every field this builder writes goes back to its default before super.J0(); a field
        // added later must be cleared here too, or it keeps its old value through the reset.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        message = null;
        currentUserId = 0L;
        opponent = null;
        isShouldDisplaySipBubble = false;
        onBubbleClickListener = null;
        super.J0();
        return this;
    }

    @Override
    public GiftMessageModel L0() {
        super.L0();
        return this;
    }

    @Override
    public GiftMessageModel M0(boolean show) {
        super.M0(show);
        return this;
    }

    @Override
    public GiftMessageModel O0(@Nullable EpoxyModel.c_2 callback) {
        super.O0(callback);
        return this;
    }

    @Override
    public void P0(ChatGiftItemViewHolder holder) {
        // super.P0 has finished with the holder before the unbind listener sees it.
        super.P0(holder);
        OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> listener = unboundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    public long currentUserId() {
        return currentUserId;
    }

    @Override
    public GiftMessageModel currentUserId(long currentUserId) {
        E0();
        this.currentUserId = currentUserId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftMessageModel)) {
            return false;
        }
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
        // Message and opponent compare by equals; null matches only null.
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
        if (this.isShouldDisplaySipBubble != other.isShouldDisplaySipBubble) {
            return false;
        }
        // The click listener, like the four listeners above, counts only by whether it is set.
        return (onBubbleClickListener == null ? 1 : 0) == (other.onBubbleClickListener == null ? 1 : 0);
    }

    @Override
    public void E(ChatGiftItemViewHolder holder, int position) {
        OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> listener = boundListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        // Q0 comes after the bind listener, so anything the listener does has already happened
        // when Q0 runs.
        Q0("The model was changed during the bind call.", position);
    }

    @Override
    public void g0(w controller) {
        super.g0(controller);
        h0(controller);
    }

    @Override
    public void Z(EpoxyViewHolder viewHolder, ChatGiftItemViewHolder holder, int position) {
        Q0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GiftMessageModel s0() {
        super.s0();
        return this;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: each listener adds only 0 or 1, so models that differ
        // only in which listener object is set hash alike.
        int result = ((((super.hashCode() * 31 + (boundListener != null ? 1 : 0)) * 31 + (unboundListener != null ? 1 : 0)) * 31 + (visibilityStateChangedListener != null ? 1 : 0))
                * 31 + (visibilityChangedListener != null ? 1 : 0)) * 31;
        Message2 message = this.message;
        int withMessage = (result + (message != null ? message.hashCode() : 0)) * 31;
        long currentUserId = this.currentUserId;
        PhrendUser opponent = this.opponent;
        // The long id is folded to an int by XOR of its two halves, e.g. 0x1_0000_0002 gives 1 ^ 2
        // = 3.
        return (((withMessage + (int) (currentUserId ^ currentUserId >>> 32)) * 31 + (opponent != null ? opponent.hashCode() : 0)) * 31 + (isShouldDisplaySipBubble ? 1 : 0)) * 31
                + (onBubbleClickListener == null ? 0 : 1);
    }

    @Override
    public GiftMessageModelBuilder spanSizeOverride(@Nullable EpoxyModel.c_2 callback) {
        // Goes through the O0 override, which returns this model.
        return O0(callback);
    }

    @Override
    public GiftMessageModel id(long id) {
        // The id overloads call the super methods directly; calling u0 to z0 on this would loop,
        // since those overrides call back into id.
        super.u0(id);
        return this;
    }

    @Override
    public GiftMessageModel id(long id1, long id2) {
        super.v0(id1, id2);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key) {
        super.w0(key);
        return this;
    }

    @Override
    public GiftMessageModelBuilder layout(@LayoutRes int layoutRes) {
        return C0(layoutRes);
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key, long id) {
        super.x0(key, id);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.y0(key, otherKeys);
        return this;
    }

    @Override
    public GiftMessageModel id(@Nullable Number... ids) {
        super.z0(ids);
        return this;
    }

    @Override
    public GiftMessageModel isShouldDisplaySipBubble(boolean isShouldDisplaySipBubble) {
        E0();
        this.isShouldDisplaySipBubble = isShouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return isShouldDisplaySipBubble;
    }

    @Override
    public GiftMessageModel C0(@LayoutRes int layoutRes) {
        super.C0(layoutRes);
        return this;
    }

    public Message2 message() {
        return message;
    }

    @Override
    public GiftMessageModel message(Message2 message) {
        E0();
        this.message = message;
        return this;
    }

    @Override
    public GiftMessageModel onBind(OnModelBoundListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        E0();
        boundListener = listener;
        return this;
    }

    @Override
    public String toString() {
        return "ChatOppositeGiftItemView_{message=" + message + ", currentUserId=" + currentUserId + ", opponent=" + opponent
                + ", isShouldDisplaySipBubble=" + isShouldDisplaySipBubble + ", onBubbleClickListener=" + onBubbleClickListener + "}" + super.toString();
    }

    @Override
    public EpoxyModel u0(long id) {
        // Routes back to id(long) so callers of u0 also get this model back.
        return id(id);
    }

    public View.OnClickListener onBubbleClickListener() {
        return onBubbleClickListener;
    }

    @Override
    public EpoxyModel v0(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public GiftMessageModel onBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        E0();
        this.onBubbleClickListener = onBubbleClickListener;
        return this;
    }

    @Override
    public EpoxyModel w0(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public GiftMessageModel onBubbleClickListener(OnModelClickListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        E0();
        // A null listener clears the click listener instead of being wrapped.
        if (listener == null) {
            onBubbleClickListener = null;
        } else {
            onBubbleClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public EpoxyModel x0(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public GiftMessageModel onUnbind(OnModelUnboundListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        E0();
        unboundListener = listener;
        return this;
    }

    @Override
    public EpoxyModel y0(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public GiftMessageModel onVisibilityChanged(OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener) {
        E0();
        visibilityChangedListener = listener;
        return this;
    }

    @Override
    public EpoxyModel z0(@Nullable Number[] ids) {
        return id(ids);
    }

    @Override
    public void H0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                   ChatGiftItemViewHolder holder) {
        // As in I0, the listener runs before super.
        OnModelVisibilityChangedListener<GiftMessageModel, ChatGiftItemViewHolder> listener = visibilityChangedListener;
        if (listener != null) {
            listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.H0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }
}
