/*
 * Concrete Epoxy model for a my-message row. Setters fill the inherited attributes, and Epoxy's
 * lifecycle hooks run the optional bind, unbind and visibility listeners around the base
 * behaviour. addTo records the model's hashCode when it is registered with a controller.
 * handlePreBind and handlePostBind compare against that record, so a model must not change after
 * it is added. equals and hashCode compare the base state, message, opponent, currentUserId and
 * the two flags by value, and every listener only by presence; Epoxy's diffing uses this to decide
 * whether a row needs rebinding.
 */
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
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.chat.model.Message2;

/**
 * Concrete ChatMyMessageModel with fluent setters, value equality and lifecycle callbacks. Any new
 * attribute must be added to its setter, to reset, equals, hashCode and toString together.
 */
public class ChatMyMessageModelGenerated extends ChatMyMessageModel implements GeneratedModel<ChatMessageHolder>, ChatMyMessageModelBuilder {
    /**
     * These lifecycle listeners live only here, not in ChatMyMessageModel, and are reset by reset.
     */
    private OnModelBoundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onBindListener;

    /**
     * Stored like the other lifecycle listeners; only its presence, not its identity, enters
     * equals and hashCode.
     */
    private OnModelVisibilityStateChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityStateChangedListener;

    private OnModelUnboundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onUnbindListener;

    private OnModelVisibilityChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityChangedListener;

    /**
     * Every setter calls onMutation() before it assigns the field. New setters should keep that order.
     */
    @Override
    public ChatMyMessageModelGenerated onLongClickListener(View.OnLongClickListener l) {
        this.onMutation();
        this.onLongClickListener = l;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onLongClickListener(OnModelLongClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.onMutation();
        // A null model-aware listener clears the field instead of being wrapped, so presence-based
        // equality sees it as absent.
        if (l == null) {
            this.onLongClickListener = null;
        } else {
            // The wrapper adapts the model-aware callback into a plain View listener, so both
            // overloads fill the same field. A fresh wrapper on every call still compares equal,
            // because only presence counts.
            this.onLongClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }

    /**
     * Returns whichever form was set last; a model-aware listener comes back in its wrapper.
     */
    public View.OnLongClickListener getOnLongClickListener() {
        return this.onLongClickListener;
    }

    public View.OnClickListener getOnPhotoClickListener() {
        return this.onPhotoClickListener;
    }

    @Override
    public ChatMyMessageModelGenerated onPhotoClickListener(View.OnClickListener onPhotoClickListener) {
        this.onMutation();
        this.onPhotoClickListener = onPhotoClickListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onPhotoClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.onMutation();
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
        this.onMutation();
        this.onResendClickListener = onResendClickListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onResendClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        this.onMutation();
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
        this.onMutation();
        this.onTouchListener = onTouchListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onUnbind(OnModelUnboundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onUnbind) {
        this.onMutation();
        this.onUnbindListener = onUnbind;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onVisibilityChanged(OnModelVisibilityChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityChanged) {
        this.onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatMessageHolder object) {
        // The listener receives the model first and the holder second, then the base model handles
        // the same event.
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChatMyMessageModelGenerated onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatMyMessageModelGenerated, ChatMessageHolder> onVisibilityStateChanged) {
        this.onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    /**
     * This follows the same order as onVisibilityChanged: the listener first, then super.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatMessageHolder object) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public PhrendUser getOpponent() {
        return this.opponent;
    }

    @Override
    public ChatMyMessageModelGenerated opponent(PhrendUser opponent) {
        this.onMutation();
        this.opponent = opponent;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated reset() {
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
        super.reset();
        return this;
    }

    /**
     * show, hide, spanSizeOverride, layout and the id overloads only call the base method and
     * return this, so chained calls keep the generated type.
     */
    @Override
    public ChatMyMessageModelGenerated show() {
        super.show();
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated show(boolean shown) {
        super.show(shown);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ChatMessageHolder object) {
        // Unlike the visibility hooks, the base unbind runs before the unbound listener, so the
        // listener is called after the base unbind has finished.
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }

    }

    public long getCurrentUserId() {
        return this.currentUserId;
    }

    @Override
    public ChatMyMessageModelGenerated currentUserId(long currentUserId) {
        this.onMutation();
        this.currentUserId = currentUserId;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in this order: identity, type, base model state, listener presence, then
        // value fields. A message or opponent that is null on one side and set on the other makes
        // the models unequal.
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
                // Final check: true only when both touch listeners are null or both are set.
                return (this.onTouchListener == null) == (that.onTouchListener == null);
            }
        }
    }

    /**
     * The bound listener is notified before the validateStateHasNotChangedSinceAdded call that follows it.
     */
    @Override
    public void handlePostBind(ChatMessageHolder holder, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, holder, position);
        }

        // When Epoxy's debug validation is on, a listener or bind that calls a setter changes
        // hashCode, and this check throws with the message given.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.addTo runs before addWithDebugValidation, both with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hashCode at add time; the two validate calls later compare against this
        // value.
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChatMessageHolder holder, int position) {
        // Fails under debug validation when a setter ran between addTo and this bind, because
        // hashCode then differs from the value recorded at add time.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ChatMyMessageModelGenerated hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's share. It covers
        // the same fields as equals, so equal models always give equal hashes.
        int result = super.hashCode();
        // Listeners add 1 when set and 0 when null, matching the presence-only comparison in
        // equals.
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        // Folds the 64-bit id into 32 bits. For currentUserId 4294967301 (2^32 + 5), x >>> 32 is 1
        // and x ^ 1 is 4294967300; the int cast keeps the low 32 bits, giving 4.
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

    @Override
    public ChatMyMessageModelGenerated id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        this.onMutation();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public boolean isShouldDisplaySipBubble() {
        return this.shouldDisplaySipBubble;
    }

    @Override
    public ChatMyMessageModelGenerated shouldDisplaySpeechBubble(boolean shouldDisplaySpeechBubble) {
        this.onMutation();
        this.shouldDisplaySpeechBubble = shouldDisplaySpeechBubble;
        return this;
    }

    public boolean isShouldDisplaySpeechBubble() {
        return this.shouldDisplaySpeechBubble;
    }

    @Override
    public ChatMyMessageModelGenerated layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public Message2 getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Lists every attribute but none of the four lifecycle listeners, then appends the base
        // model's description.
        return "ChatMyMessageItemView_{message=" + this.message + ", currentUserId=" + this.currentUserId + ", opponent=" + this.opponent + ", isShouldDisplaySipBubble=" + this.shouldDisplaySipBubble + ", isShouldDisplaySpeechBubble=" + this.shouldDisplaySpeechBubble + ", onPhotoClickListener=" + this.onPhotoClickListener + ", onResendClickListener=" + this.onResendClickListener + ", onBubbleClickListener=" + this.onBubbleClickListener + ", onLongClickListener=" + this.onLongClickListener + ", onTouchListener=" + this.onTouchListener + "}" + super.toString();
    }

    @Override
    public ChatMyMessageModelGenerated message(Message2 message) {
        // The message's own equals and hashCode decide whether a rebuilt model counts as changed.
        this.onMutation();
        this.message = message;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onBind(OnModelBoundListener<ChatMyMessageModelGenerated, ChatMessageHolder> onBind) {
        // Calls onMutation like the attribute setters, because setting or clearing the bound
        // listener changes equals and hashCode.
        this.onMutation();
        this.onBindListener = onBind;
        return this;
    }

    public View.OnClickListener getOnBubbleClickListener() {
        return this.onBubbleClickListener;
    }

    @Override
    public ChatMyMessageModelGenerated onBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        this.onMutation();
        this.onBubbleClickListener = onBubbleClickListener;
        return this;
    }

    @Override
    public ChatMyMessageModelGenerated onBubbleClickListener(OnModelClickListener<ChatMyMessageModelGenerated, ChatMessageHolder> l) {
        // Same null handling as the other model-aware overloads: null clears the field, anything
        // else is wrapped.
        this.onMutation();
        if (l == null) {
            this.onBubbleClickListener = null;
        } else {
            this.onBubbleClickListener = new WrappedEpoxyModelClickListener<>(l);
        }

        return this;
    }
}
