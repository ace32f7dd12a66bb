/*
 * Concrete list model for a date header, adding listener storage, change tracking and value
 * equality to ChatDateItemView. Every setter calls onMutation before writing, so a change to a
 * model already added to a controller is reported. handlePreBind and handlePostBind check again
 * around the bind. equals and hashCode combine the base model's state, the ChatDateItem, and
 * whether each of the four listeners is set, which lets the list tell which rows really changed.
 * Bind, unbind and visibility hooks forward to the stored listeners, and reset empties the model
 * for reuse.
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
import com.melnevia.screens.chat.single_chat.items.ChatDateItem;

public class ChatDateItemViewModel extends ChatDateItemView
        implements GeneratedModel<ChatDateItemView.DateHeaderViewHolder>,
        ChatDateItemModelBuilder {
    /**
     * Optional callbacks, where null means none. They are set only through the matching builder
     * methods, each of which calls onMutation first.
     */
    private OnModelBoundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    public ChatDateItem getChatDateItem() {
        return this.chatDateItem;
    }

    @Override
    public ChatDateItemViewModel chatDateItem(ChatDateItem chatDateItem) {
        // Runs before the write so that changing the item on a model already added to a controller
        // is reported rather than bound silently.
        onMutation();
        this.chatDateItem = chatDateItem;
        return this;
    }

    /**
     * Listeners compare by presence only. Two models whose onBind listeners are different non-null
     * lambdas are equal, so swapping a listener alone does not mark the row changed. chatDateItem
     * compares with its own equals, and two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChatDateItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatDateItemViewModel that = (ChatDateItemViewModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (chatDateItem != null ? !chatDateItem.equals(that.chatDateItem) : that.chatDateItem != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(ChatDateItemView.DateHeaderViewHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChatDateItemView.DateHeaderViewHolder object, int position) {
        // First comparison with the hash recorded at add time, which catches a setter called
        // between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ChatDateItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Worked case: with only onBind set and chatDateItem null, the result is
        // ((((h*31+1)*31+0)*31+0)*31+0)*31+0, where h is the base hash. Any non-null onBind gives
        // that same value, which keeps this consistent with equals.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (chatDateItem != null ? chatDateItem.hashCode() : 0);
        return result;
    }

    /**
     * This and the other id, layout, show, hide and span overrides only narrow the return type so
     * builder chains keep the concrete model; the state itself changes in the base class.
     */
    @Override
    public ChatDateItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChatDateItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChatDateItemViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatDateItemViewModel id(@Nullable CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public ChatDateItemViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChatDateItemViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChatDateItemViewModel layout(@LayoutRes int res) {
        super.layout(res);
        return this;
    }

    @Override
    public ChatDateItemViewModel onBind(OnModelBoundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatDateItemViewModel onUnbind(OnModelUnboundListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatDateItemViewModel onVisibilityChanged(OnModelVisibilityChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    ChatDateItemView.DateHeaderViewHolder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChatDateItemViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatDateItemViewModel, ChatDateItemView.DateHeaderViewHolder> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatDateItemView.DateHeaderViewHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public String toString() {
        // Shows only chatDateItem, followed by the base model's string; the listeners are left
        // out.
        return "ChatDateItemView_{"
                + "chatDateItem=" + chatDateItem
                + "}"
                + super.toString();
    }

    @Override
    public ChatDateItemViewModel reset() {
        // Clears the listeners and the item before super.reset. bind then needs chatDateItem set
        // again, because it reads the item without a null check.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.chatDateItem = null;
        super.reset();
        return this;
    }

    @Override
    public ChatDateItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ChatDateItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ChatDateItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ChatDateItemView.DateHeaderViewHolder object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }
}
