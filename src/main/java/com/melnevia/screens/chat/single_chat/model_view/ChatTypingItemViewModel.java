/*
 * Adapts ChatTypingItemView into an Epoxy model whose only added state is four optional lifecycle
 * listeners. Callers chain listener and id calls, then add the model to an EpoxyController. Epoxy
 * then calls handlePreBind, binding, handlePostBind, the visibility callbacks and unbind, and each
 * hook pairs its optional listener with the superclass step. Each listener setter calls onMutation
 * first, so listeners must be in place before addTo. Because equals and hashCode add only listener
 * presence to what super compares, two such models differ only through base state or through a
 * listener being set on one and not the other.
 */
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
 * Extending the view class lets this model reuse that class's binding, unbinding and equality
 * through super calls, while GeneratedModel supplies the pre- and post-bind hooks Epoxy calls.
 */
public class ChatTypingItemViewModel extends ChatTypingItemView implements GeneratedModel<ChatTypingItemView.TypingViewHolder>, ChatTypingItemViewBuilder {
    /**
     * These listeners are the only fields here. reset clears them, and equals compares only whether
     * each one is set.
     */
    private OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The bound listener runs before validateStateHasNotChangedSinceAdded is called with the same position.
     */
    @Override
    public void handlePostBind(ChatTypingItemView.TypingViewHolder holder, int position) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener = onBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This check fails if the bound listener or anything else changed the model during the
        // bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChatTypingItemView.TypingViewHolder holder, int position) {
        // Before binding, this check fails if a setter ran after addTo recorded the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController viewModelList) {
        // The order matters: super.addTo registers the model first, and addWithDebugValidation
        // then records the state that both validate calls compare against.
        super.addTo(viewModelList);
        addWithDebugValidation(viewModelList);
    }

    @Override
    public void onVisibilityStateChanged(int position, ChatTypingItemView.TypingViewHolder holder) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener runs before the superclass handler, with the same position and holder.
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatTypingItemView.TypingViewHolder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The values pass through unchanged. The listener gets the model and holder first,
            // while super gets the holder last.
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ChatTypingItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        // In Epoxy, onMutation throws once the model has been added to a controller, so listeners
        // set later are rejected instead of silently ignored.
        onMutation();
        onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatTypingItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        onMutation();
        onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Listeners are cleared before super.reset, so a reset model fires no earlier callbacks.
     */
    @Override
    public ChatTypingItemViewModel reset() {
        onBoundListener_epoxyGeneratedModel = null;
        onUnboundListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        // super.reset handles the base model and view state after the listeners here are cleared.
        super.reset();
        return this;
    }

    @Override
    public ChatTypingItemViewModel onModelUnbound(OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        onMutation();
        onUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatTypingItemViewModel onModelBound(OnModelBoundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener) {
        onMutation();
        onBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Superclass unbind runs before the unbound listener, which is the reverse of the bind order.
     */
    @Override
    public void unbind(ChatTypingItemView.TypingViewHolder holder) {
        // Any cleanup in the view class finishes before the unbound listener observes the holder.
        super.unbind(holder);
        OnModelUnboundListener<ChatTypingItemViewModel, ChatTypingItemView.TypingViewHolder> listener = onUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public ChatTypingItemViewModel show() {
        // show, hide, layout, spanSizeOverride and the id overloads only forward to super. They
        // are overridden so that chains keep the ChatTypingItemViewModel type.
        super.show();
        return this;
    }

    @Override
    public ChatTypingItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Another model class, even a ChatSystemItemViewModel, is never equal. super.equals must
        // agree before listener presence is checked.
        if (!(o instanceof ChatTypingItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatTypingItemViewModel that = (ChatTypingItemViewModel) o;
        // Only null versus non-null is compared, so replacing one listener with another keeps the
        // models equal and does not by itself make Epoxy's diff rebind the row.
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
        // Each set listener adds 1 before the next multiply by 31. For example, a super hash of 0
        // with only the bound listener set yields 1 * 31^3 = 29791.
        result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // There are no fields of its own to print, so only the superclass description follows the
        // empty braces.
        return "ChatTypingItemView_{" +
                "}" + super.toString();
    }

    @Override
    public ChatTypingItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public ChatTypingItemViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ChatTypingItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(long id) {
        // Each id overload forwards to the matching EpoxyModel.id, which sets the id that Epoxy's
        // diff uses to match rows between builds.
        super.id(id);
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(long id0, long id1) {
        super.id(id0, id1);
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChatTypingItemViewModel id(@Nullable Number... hashes) {
        super.id(hashes);
        return this;
    }
}
