package com.melnevia.screens.chat.single_chat.model_view.general;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melnevia.data.chat.model.ChatUser;
import com.melnevia.chat.model.Message2;

/**
 * Concrete ChatMyMessageModel with fluent setters, value equality and lifecycle callbacks. Any new
 * attribute must be added to its setter, to J0, equals, hashCode and toString together.
 */
public class ChatMyMessageModelGenerated extends ChatMyMessageModel implements GeneratedModel<ChatMessageHolder>, ChatMyMessageModelBuilder {
    /**
     * These lifecycle listeners live only here, not in ChatMyMessageModel, and are reset by J0.
     */
    private OnModelBoundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onBindListener;

    private OnModelVisibilityStateChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityStateChangedListener;

    private OnModelUnboundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onUnbindListener;

    private OnModelVisibilityChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityChangedListener;

    /**
     * Every setter calls E0() before it assigns the field. New setters should keep that order.
     */
    @Override
    public ChatMyMessageModelGenerated onLongClickListener(View.OnLongClickListener l) {
        this.E0();
        this.onLongClickListener = l;
        return this;
    }

    /**
     * A null argument clears the listener instead of wrapping null.
     */
    @Override
    public ChatMyMessageModelGenerated onLongClickListener(OnModelLongClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.E0();
        if (l == null) {
            this.onLongClickListener = null;
        } else {
            this.onLongClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return this.onLongClickListener;
    }

    public View.OnClickListener getOnPhotoClickListener() {
        return this.onPhotoClickListener;
    }

    @Override
    public ChatMyMessageModelGenerated onPhotoClickListener(View.OnClickListener onPhotoClickListener) {
        this.E0();
        this.onPhotoClickListener = onPhotoClickListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onPhotoClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.E0();
        if (l == null) {
            this.onPhotoClickListener = null;
        } else {
            this.onPhotoClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }

    public View.OnClickListener getOnResendClickListener() {
        return this.onResendClickListener;
    }

    @Override
    public ChatMyMessageModelGenerated onResendClickListener(View.OnClickListener onResendClickListener) {
        this.E0();
        this.onResendClickListener = onResendClickListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onResendClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.E0();
        if (l == null) {
            this.onResendClickListener = null;
        } else {
            this.onResendClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }

    public View.OnTouchListener getOnTouchListener() {
        return this.onTouchListener;
    }

    @Override
    public ChatMyMessageModelGenerated onTouchListener(View.OnTouchListener onTouchListener) {
        this.E0();
        this.onTouchListener = onTouchListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onUnbind(OnModelUnboundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onUnbind) {
        this.E0();
        this.onUnbindListener = onUnbind;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onVisibilityChanged(OnModelVisibilityChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityChanged) {
        this.E0();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    /**
     * The external listener is notified before the base class handles the change.
     */
    @Override
    public void H0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatMessageHolder object) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.H0(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChatMyMessageModelGenerated onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityStateChanged) {
        this.E0();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    /**
     * This follows the same order as H0: the listener first, then super.
     */
    @Override
    public void I0(int visibilityState, ChatMessageHolder object) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.I0(visibilityState, object);
    }

    public ChatUser getOpponent() {
        return this.opponent;
    }

    @Override
    public ChatMyMessageModelGenerated opponent(ChatUser opponent) {
        this.E0();
        this.opponent = opponent;
        return this;
    }

    /**
     * Resets every attribute to its Java default: null references, 0L for currentUserId and false
     * for both flags. Then super resets the base state.
     */
    @Override
    public ChatMyMessageModelGenerated J0() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.message = null;
        this.currentUserId = 0L;
        this.opponent = null;
        this.shouldDisplaySipBubble = false;
        this.shouldDisplaySpeechBubble = false;
        this.onPhotoClickListener = null;
        this.onResendClickListener = null;
        this.onBubbleClickListener = null;
        this.onLongClickListener = null;
        this.onTouchListener = null;
        super.J0();
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated L0() {
        super.L0();
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated M0(boolean shown) {
        super.M0(shown);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated O0(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.O0(spanSizeOverride);
        return this;
    }

    /**
     * This is the reverse of the visibility hooks: the base class unbinds first, and only then is
     * the listener told.
     */
    @Override
    public void P0(ChatMessageHolder object) {
        super.P0(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }

    }

    public long getCurrentUserId() {
        return this.currentUserId;
    }

    @Override
    public ChatMyMessageModelGenerated currentUserId(long currentUserId) {
        this.E0();
        this.currentUserId = currentUserId;
        return this;
    }

    /**
     * Data attributes are compared by value. Listeners are compared only by whether they are null,
     * so a fresh lambda on each rebuild still counts as equal. This must stay in step with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ChatMyMessageModelGenerated)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ChatMyMessageModelGenerated that = (ChatMyMessageModelGenerated)o;
            if ((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if (this.message != null) {
                if (!this.message.equals(that.message)) {
                    return false;
                }
            } else if (that.message != null) {
                return false;
            }

            if (this.currentUserId != that.currentUserId) {
                return false;
            } else if (this.opponent != null) {
                if (!this.opponent.equals(that.opponent)) {
                    return false;
                }
            } else if (that.opponent != null) {
                return false;
            }

            if (this.shouldDisplaySipBubble != that.shouldDisplaySipBubble) {
                return false;
            } else if (this.shouldDisplaySpeechBubble != that.shouldDisplaySpeechBubble) {
                return false;
            } else if ((this.onPhotoClickListener == null) != (that.onPhotoClickListener == null)) {
                return false;
            } else if ((this.onResendClickListener == null) != (that.onResendClickListener == null)) {
                return false;
            } else if ((this.onBubbleClickListener == null) != (that.onBubbleClickListener == null)) {
                return false;
            } else if ((this.onLongClickListener == null) != (that.onLongClickListener == null)) {
                return false;
            } else {
                // When every earlier check passes, the last listener's null-state decides the
                // result.
                return (this.onTouchListener == null) == (that.onTouchListener == null);
            }
        }
    }

    /**
     * The bound listener is notified before the Q0 call that follows it.
     */
    @Override
    public void E(ChatMessageHolder holder, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        this.Q0("The model was changed during the bind call.", position);
    }

    /**
     * super.g0 runs before h0, both with the same controller.
     */
    @Override
    public void g0(EpoxyController controller) {
        super.g0(controller);
        this.h0(controller);
    }

    @Override
    public void Z(EpoxyViewHolder viewHolder, ChatMessageHolder holder, int position) {
        this.Q0("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ChatMyMessageModelGenerated s0() {
        super.s0();
        return this;
    }

    /**
     * Standard 31-multiplier hash over the same fields equals reads. Each listener adds only 1 or
     * 0, so it matches the null-only comparison in equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        // Shift binds tighter than XOR, so this is x ^ (x >>> 32), which folds the high half into
        // the low half. For example, 0x1_00000005 becomes 0x1_00000004, and the cast keeps 4.
        result = 31 * result + (int)(this.currentUserId ^ this.currentUserId >>> 32);
        result = 31 * result + (this.opponent != null ? this.opponent.hashCode() : 0);
        result = 31 * result + (this.shouldDisplaySipBubble ? 1 : 0);
        result = 31 * result + (this.shouldDisplaySpeechBubble ? 1 : 0);
        result = 31 * result + (this.onPhotoClickListener != null ? 1 : 0);
        result = 31 * result + (this.onResendClickListener != null ? 1 : 0);
        result = 31 * result + (this.onBubbleClickListener != null ? 1 : 0);
        result = 31 * result + (this.onLongClickListener != null ? 1 : 0);
        result = 31 * result + (this.onTouchListener != null ? 1 : 0);
        return result;
    }

    /**
     * Delegates to O0 so that the builder interface and the base-class call share one path.
     */
    @Override
    public ChatMyMessageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return O0(spanSizeOverride);
    }

    /**
     * id(...) calls the super versions of u0 to z0, while the u0 to z0 overrides below call
     * id(...). Calling this.u0 here instead of super.u0 would recurse without end.
     */
    @Override
    public ChatMyMessageModelGenerated id(long id) {
        super.u0(id);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(long id1, long id2) {
        super.v0(id1, id2);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key) {
        super.w0(key);
        return this;
    }

    @Override
    public ChatMyMessageModelBuilder layout(@LayoutRes int layoutRes) {
        return C0(layoutRes);
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key, long id) {
        super.x0(key, id);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.y0(key, otherKeys);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable Number... ids) {
        super.z0(ids);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        this.E0();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return this.shouldDisplaySipBubble;
    }

    @Override
    public ChatMyMessageModelGenerated shouldDisplaySpeechBubble(boolean shouldDisplaySpeechBubble) {
        this.E0();
        this.shouldDisplaySpeechBubble = shouldDisplaySpeechBubble;
        return this;
    }

    public boolean isShouldDisplaySpeechBubble() {
        return this.shouldDisplaySpeechBubble;
    }

    @Override
    public ChatMyMessageModelGenerated C0(@LayoutRes int layoutRes) {
        super.C0(layoutRes);
        return this;
    }

    public Message2 getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // This includes listener toString output, so two equal models can still print differently.
        return "ChatMyMessageItemView_{message=" + this.message + ", currentUserId=" + this.currentUserId + ", opponent=" + this.opponent + ", isShouldDisplaySipBubble=" + this.shouldDisplaySipBubble + ", isShouldDisplaySpeechBubble=" + this.shouldDisplaySpeechBubble + ", onPhotoClickListener=" + this.onPhotoClickListener + ", onResendClickListener=" + this.onResendClickListener + ", onBubbleClickListener=" + this.onBubbleClickListener + ", onLongClickListener=" + this.onLongClickListener + ", onTouchListener=" + this.onTouchListener + "}" + super.toString();
    }

    /**
     * Routes base-class calls through id(...) so that they return this concrete type.
     */
    @Override
    public EpoxyModel u0(long arg0) {
        return this.id(arg0);
    }

    @Override
    public ChatMyMessageModelGenerated message(Message2 message) {
        this.E0();
        this.message = message;
        return this;
    }

    @Override
    public EpoxyModel v0(long arg0, long arg1) {
        return this.id(arg0, arg1);
    }

    @Override
    public ChatMyMessageModelGenerated onBind(OnModelBoundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onBind) {
        this.E0();
        this.onBindListener = onBind;
        return this;
    }

    @Override
    public EpoxyModel w0(@Nullable CharSequence key) {
        return this.id(key);
    }

    public View.OnClickListener getOnBubbleClickListener() {
        return this.onBubbleClickListener;
    }

    @Override
    public EpoxyModel x0(@Nullable CharSequence key, long id) {
        return this.id(key, id);
    }

    @Override
    public ChatMyMessageModelGenerated onBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        this.E0();
        this.onBubbleClickListener = onBubbleClickListener;
        return this;
    }

    @Override
    public EpoxyModel y0(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return this.id(key, otherKeys);
    }

    @Override
    public ChatMyMessageModelGenerated onBubbleClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.E0();
        if (l == null) {
            this.onBubbleClickListener = null;
        } else {
            this.onBubbleClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }

    @Override
    public EpoxyModel z0(@Nullable Number[] ids) {
        return this.id(ids);
    }
}
