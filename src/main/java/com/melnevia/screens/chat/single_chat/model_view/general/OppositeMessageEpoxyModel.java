/*
 * Epoxy model for a message from the other chat participant, built with fluent setters for every
 * data field and listener, plus the bind, unbind and visibility hooks. Each setter calls
 * onMutation() before writing, which lets Epoxy reject changes to a model that is already added to
 * a controller. addTo records the model's hash, and handlePreBind and handlePostBind compare
 * against it, so when debug validation is on, a change between adding and binding, or during
 * binding, is reported. equals and hashCode compare data fields by value but listeners only by
 * whether they are set, and Epoxy's diffing relies on these to decide whether a row needs
 * rebinding.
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
import com.melnevia.chat.model.Message2;
import com.melnevia.chat.model.PhrendUser;

/**
 * Implements the builder interface so callers can chain setters, and every setter returns this
 * concrete type rather than the superclass.
 */
public class OppositeMessageEpoxyModel extends ChatOppositeMessageModel
        implements GeneratedModel<ChatMessageHolder>, ChatOppositeMessageModelBuilder {
    /**
     * Lifecycle listeners owned by this model. reset clears them, and equals and hashCode see only
     * whether each one is set.
     */
    private OnModelBoundListener<OppositeMessageEpoxyModel, ChatMessageHolder> onModelBoundListener;
    private OnModelUnboundListener<OppositeMessageEpoxyModel, ChatMessageHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> onModelVisibilityChangedListener;

    /**
     * Stores the plain View listener as given. The overload below instead wraps a model-aware
     * listener into the same field.
     */
    @Override
    public OppositeMessageEpoxyModel onLongClickListener(View.OnLongClickListener onLongClickListener) {
        onMutation();
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    /**
     * A null argument clears the field. Otherwise WrappedEpoxyModelClickListener adapts the
     * model-aware callback into a View listener stored in the same field, so whichever overload
     * ran last wins.
     */
    @Override
    public OppositeMessageEpoxyModel onLongClickListener(
            OnModelLongClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> onLongClickListener) {
        onMutation();
        if (onLongClickListener == null) {
            this.onLongClickListener = null;
        } else {
            this.onLongClickListener = new WrappedEpoxyModelClickListener<>(onLongClickListener);
        }
        return this;
    }

    /**
     * Returns the field directly, which may be the wrapper created by the model-aware overload
     * rather than the listener the caller passed.
     */
    public View.OnClickListener onPhotoClickListener() {
        return onPhotoClickListener;
    }

    @Override
    public OppositeMessageEpoxyModel onPhotoClickListener(View.OnClickListener onPhotoClickListener) {
        onMutation();
        this.onPhotoClickListener = onPhotoClickListener;
        return this;
    }

    /**
     * Follows the same rule as the long-click overload: null clears the field, and anything else
     * is wrapped.
     */
    @Override
    public OppositeMessageEpoxyModel onPhotoClickListener(
            OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> onPhotoClickListener) {
        onMutation();
        if (onPhotoClickListener == null) {
            this.onPhotoClickListener = null;
        } else {
            this.onPhotoClickListener = new WrappedEpoxyModelClickListener<>(onPhotoClickListener);
        }
        return this;
    }

    public View.OnClickListener onResendClickListener() {
        return onResendClickListener;
    }

    @Override
    public OppositeMessageEpoxyModel onResendClickListener(View.OnClickListener onResendClickListener) {
        onMutation();
        this.onResendClickListener = onResendClickListener;
        return this;
    }

    /**
     * Follows the same rule: null clears the field, and a model-aware listener is wrapped before
     * it is stored.
     */
    @Override
    public OppositeMessageEpoxyModel onResendClickListener(
            OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> onResendClickListener) {
        onMutation();
        if (onResendClickListener == null) {
            this.onResendClickListener = null;
        } else {
            this.onResendClickListener = new WrappedEpoxyModelClickListener<>(onResendClickListener);
        }
        return this;
    }

    public View.OnTouchListener onTouchListener() {
        return onTouchListener;
    }

    /**
     * Touch takes only a plain View listener, and this class offers no model-aware variant for it.
     */
    @Override
    public OppositeMessageEpoxyModel onTouchListener(View.OnTouchListener onTouchListener) {
        onMutation();
        this.onTouchListener = onTouchListener;
        return this;
    }

    /**
     * Replaces any earlier unbind listener, and a null argument clears it.
     */
    @Override
    public OppositeMessageEpoxyModel onUnbind(
            OnModelUnboundListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel onVisibilityChanged(
            OnModelVisibilityChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Calls the registered listener before the superclass hook, passing this model, the holder and
     * the same four measurements.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ChatMessageHolder holder) {
        OnModelVisibilityChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public OppositeMessageEpoxyModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    /**
     * As with onVisibilityChanged, the listener is told first and the superclass runs afterwards.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatMessageHolder holder) {
        OnModelVisibilityStateChangedListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public PhrendUser opponent() {
        return opponent;
    }

    @Override
    public OppositeMessageEpoxyModel opponent(PhrendUser opponent) {
        onMutation();
        this.opponent = opponent;
        return this;
    }

    /**
     * Returns every field this class sets to its default, with zero for currentUserId and false
     * for both bubble flags, before the superclass resets its own state. A reused model therefore
     * carries nothing over from its last use.
     */
    @Override
    public OppositeMessageEpoxyModel reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        message = null;
        currentUserId = 0L;
        opponent = null;
        shouldDisplaySipBubble = false;
        shouldDisplaySpeechBubble = false;
        onPhotoClickListener = null;
        onResendClickListener = null;
        onBubbleClickListener = null;
        onLongClickListener = null;
        onTouchListener = null;
        super.reset();
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Unlike the visibility hooks, this runs the superclass first and notifies the listener
     * afterwards.
     */
    @Override
    public void unbind(ChatMessageHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener = onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public long currentUserId() {
        return currentUserId;
    }

    @Override
    public OppositeMessageEpoxyModel currentUserId(long currentUserId) {
        onMutation();
        this.currentUserId = currentUserId;
        return this;
    }

    /**
     * Listener fields count only by presence, so two models with different non-null photo
     * listeners are equal, and swapping one callback for another does not by itself make a row
     * differ. message and opponent use their own equals, and a null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OppositeMessageEpoxyModel)) {
            return false;
        }
        // The superclass state must match before any field of this class is checked.
        if (!super.equals(o)) {
            return false;
        }
        OppositeMessageEpoxyModel that = (OppositeMessageEpoxyModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        Message2 message = this.message;
        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }
        if (currentUserId != that.currentUserId) {
            return false;
        }
        PhrendUser opponent = this.opponent;
        if (opponent != null ? !opponent.equals(that.opponent) : that.opponent != null) {
            return false;
        }
        if (shouldDisplaySipBubble != that.shouldDisplaySipBubble) {
            return false;
        }
        if (shouldDisplaySpeechBubble != that.shouldDisplaySpeechBubble) {
            return false;
        }
        if ((onPhotoClickListener == null) != (that.onPhotoClickListener == null)) {
            return false;
        }
        if ((onResendClickListener == null) != (that.onResendClickListener == null)) {
            return false;
        }
        if ((onBubbleClickListener == null) != (that.onBubbleClickListener == null)) {
            return false;
        }
        if ((onLongClickListener == null) != (that.onLongClickListener == null)) {
            return false;
        }
        return (onTouchListener == null) == (that.onTouchListener == null);
    }

    /**
     * Notifies the bound listener, then checks with the given message and position that the
     * model's hash still matches the one recorded in addTo.
     */
    @Override
    public void handlePostBind(ChatMessageHolder holder, int position) {
        OnModelBoundListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * super.addTo attaches the model first. addWithDebugValidation then stores the hash that the
     * pre- and post-bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * When debug validation is on, this reports any change made to the model between addTo and
     * binding, together with the row position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChatMessageHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OppositeMessageEpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Mirrors equals field for field and in the same order, so equal models hash alike. Each
     * listener adds only 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        Message2 message = this.message;
        int withMessage = (result + (message != null ? message.hashCode() : 0)) * 31;
        long currentUserId = this.currentUserId;
        PhrendUser opponent = this.opponent;
        // The long id is folded by XORing its high half into its low half: 0x100000002 ^ 0x1 gives
        // 0x100000003, which truncates to the int 3.
        return ((((((((withMessage + (int) (currentUserId ^ currentUserId >>> 32)) * 31
                + (opponent != null ? opponent.hashCode() : 0)) * 31 + (shouldDisplaySipBubble ? 1 : 0)) * 31
                + (shouldDisplaySpeechBubble ? 1 : 0)) * 31 + (onPhotoClickListener != null ? 1 : 0)) * 31
                + (onResendClickListener != null ? 1 : 0)) * 31 + (onBubbleClickListener != null ? 1 : 0)) * 31
                + (onLongClickListener != null ? 1 : 0)) * 31 + (onTouchListener == null ? 0 : 1);
    }

    /**
     * The id overloads delegate to EpoxyModel and only narrow the return type so that calls can be
     * chained.
     */
    @Override
    public OppositeMessageEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public OppositeMessageEpoxyModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * This flag takes part in equals and hashCode, so toggling it makes the model differ for
     * diffing.
     */
    @Override
    public OppositeMessageEpoxyModel shouldDisplaySipBubble(boolean shouldDisplaySipBubble) {
        onMutation();
        this.shouldDisplaySipBubble = shouldDisplaySipBubble;
        return this;
    }

    public boolean shouldDisplaySipBubble() {
        return shouldDisplaySipBubble;
    }

    /**
     * Like the sip flag, this goes through onMutation and takes part in equality.
     */
    @Override
    public OppositeMessageEpoxyModel shouldDisplaySpeechBubble(boolean shouldDisplaySpeechBubble) {
        onMutation();
        this.shouldDisplaySpeechBubble = shouldDisplaySpeechBubble;
        return this;
    }

    public boolean shouldDisplaySpeechBubble() {
        return shouldDisplaySpeechBubble;
    }

    @Override
    public OppositeMessageEpoxyModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public Message2 message() {
        return message;
    }

    /**
     * Appends the superclass text after this class's fields, and listeners print through their own
     * toString, so a wrapped listener shows as its wrapper.
     */
    @Override
    public String toString() {
        return "ChatOppositeMessageItemView_{message=" + message + ", currentUserId=" + currentUserId + ", opponent="
                + opponent + ", isShouldDisplaySipBubble=" + shouldDisplaySipBubble + ", isShouldDisplaySpeechBubble="
                + shouldDisplaySpeechBubble + ", onPhotoClickListener=" + onPhotoClickListener
                + ", onResendClickListener=" + onResendClickListener + ", onBubbleClickListener="
                + onBubbleClickListener + ", onLongClickListener=" + onLongClickListener + ", onTouchListener="
                + onTouchListener + "}" + super.toString();
    }

    /**
     * The message must be set before the model is added, because a later call reaches onMutation
     * while the model is already attached.
     */
    @Override
    public OppositeMessageEpoxyModel message(Message2 message) {
        onMutation();
        this.message = message;
        return this;
    }

    /**
     * The listener set here is the one that handlePostBind calls after each bind.
     */
    @Override
    public OppositeMessageEpoxyModel onBind(
            OnModelBoundListener<OppositeMessageEpoxyModel, ChatMessageHolder> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    public View.OnClickListener onBubbleClickListener() {
        return onBubbleClickListener;
    }

    @Override
    public OppositeMessageEpoxyModel onBubbleClickListener(View.OnClickListener onBubbleClickListener) {
        onMutation();
        this.onBubbleClickListener = onBubbleClickListener;
        return this;
    }

    /**
     * A null argument clears the field. Otherwise the listener is wrapped, just as in the other
     * model-aware overloads.
     */
    @Override
    public OppositeMessageEpoxyModel onBubbleClickListener(
            OnModelClickListener<OppositeMessageEpoxyModel, ChatMessageHolder> onBubbleClickListener) {
        onMutation();
        if (onBubbleClickListener == null) {
            this.onBubbleClickListener = null;
        } else {
            this.onBubbleClickListener = new WrappedEpoxyModelClickListener<>(onBubbleClickListener);
        }
        return this;
    }

    public View.OnLongClickListener onLongClickListener() {
        return onLongClickListener;
    }
}
