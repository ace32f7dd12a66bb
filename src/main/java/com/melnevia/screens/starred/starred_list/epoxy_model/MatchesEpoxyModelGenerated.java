/*
 * Extends MatchesEpoxyModel with chainable setters for its MatchesController and presenter, plus
 * bind, unbind and visibility listeners in fields of this class. Each field setter calls
 * onMutation before writing. addTo records the model's state, and handlePreBind and handlePostBind
 * compare against that record to report changes made after adding. No field here is compared by
 * value: equals and hashCode look only at whether the controller, the presenter and each listener
 * are set. reset clears all six before the base reset.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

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
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.controller.MatchesController;

/**
 * {@link MatchesEpoxyModel} with bind, unbind and visibility listeners and fluent setters.
 */
public class MatchesEpoxyModelGenerated extends MatchesEpoxyModel implements GeneratedModel<MatchesEpoxyModel.MatchesHolder>, MatchesEpoxyModelBuilder {

    /**
     * Called from handlePostBind after binding, with the holder and adapter position; null means
     * no callback.
     */
    private OnModelBoundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onBindListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onUnbindListener_EpoxyGeneratedModel;
    /**
     * Holds the state listener set through onVisibilityChanged(listener); invoked from
     * onVisibilityStateChanged(int, MatchesHolder).
     */
    private OnModelVisibilityStateChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityChangedListener_EpoxyGeneratedModel;
    /**
     * Holds the size listener set through onVisibilityStateChanged(listener); invoked from
     * onVisibilityChanged(float, float, int, int, MatchesHolder).
     */
    private OnModelVisibilityChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

    @Override
    public MatchesEpoxyModelGenerated show(boolean hasFixedSize) {
        // The visibility, layout and id overrides return this typed as MatchesEpoxyModelGenerated,
        // so chained calls can still reach setMatchesController and setPresenter.
        super.show(hasFixedSize);
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MatchesEpoxyModel.MatchesHolder object) {
        // The base unbind runs first, then the unbind listener receives the same holder.
        super.unbind(object);
        if (onUnbindListener_EpoxyGeneratedModel != null) {
            onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(MatchesEpoxyModel.MatchesHolder object, int position) {
        // Listener first, check second, so a listener that calls a setter here during bind is
        // caught by the check.
        if (onBindListener_EpoxyGeneratedModel != null) {
            onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Listeners, controller and presenter are compared by presence only.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MatchesEpoxyModelGenerated)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MatchesEpoxyModelGenerated that = (MatchesEpoxyModelGenerated) o;
        if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        // Replacing the controller or presenter with another non-null instance keeps the models
        // equal, so such a swap alone is invisible to equals-based diffing. Going from null to
        // set, or back, does make the models unequal.
        if ((controller == null) != (that.controller == null)) {
            return false;
        }
        if ((pagingCallbacks == null) != (that.pagingCallbacks == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MatchesEpoxyModel.MatchesHolder object, int position) {
        // Reports an edit made between addTo and this bind, such as a late setPresenter on a model
        // already in the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // Must follow super.addTo, since it records the state that the pre- and post-bind checks
        // compare against.
        addWithDebugValidation(modelList);
    }

    @Override
    public MatchesEpoxyModelGenerated hide() {
        super.hide();
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated setId(long id) {
        // Calls super.id rather than id, because id(long) below routes back here and calling the
        // overridden id would recurse without end.
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Adds six bits to the base hash h: four listeners, then the controller, then the
        // presenter. Example: only the controller and presenter set give (h*923521*31 + 1)*31 + 1
        // = h*887503681 + 32 in wrapping int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (controller != null ? 1 : 0);
        result = 31 * result + (pagingCallbacks == null ? 0 : 1);
        return result;
    }

    @Override
    public MatchesEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Delegates to spanSizeOverride so both entry points store the callback alike, and returns
        // the builder type.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public MatchesEpoxyModelGenerated setIdPair(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated setIdString(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated setIdStringWithLong(@Nullable CharSequence key, long subKey) {
        super.id(key, subKey);
        return this;
    }

    @Override
    public MatchesEpoxyModelBuilder setLayout(@LayoutRes int layoutRes) {
        // Delegates to layout and returns the builder type.
        return layout(layoutRes);
    }

    @Override
    public MatchesEpoxyModelGenerated setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys) {
        super.id(key, subKeys);
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public com.melnevia.screens.starred.starred_list.controller.MatchesController getMatchesController() {
        return controller;
    }

    @Override
    public MatchesEpoxyModelGenerated setMatchesController(MatchesController controller) {
        // onMutation precedes the write, so a model already in a controller is flagged. null is
        // accepted and later counts as unset in equals.
        onMutation();
        this.controller = controller;
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated onBind(OnModelBoundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onBindListener) {
        onMutation();
        this.onBindListener_EpoxyGeneratedModel = onBindListener;
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated onUnbind(OnModelUnboundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onUnbindListener) {
        onMutation();
        this.onUnbindListener_EpoxyGeneratedModel = onUnbindListener;
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated onVisibilityStateChanged(OnModelVisibilityChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_EpoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MatchesEpoxyModel.MatchesHolder object) {
        // Listener before the base call, the reverse of unbind.
        if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        // Labels the pagingCallbacks field as presenter, matching setPresenter and getPresenter.
        return "MatchesEpoxyModel_{" +
                "matchesController=" + controller +
                ", presenter=" + pagingCallbacks +
                "}" + super.toString();
    }

    @Override
    public MatchesEpoxyModelGenerated onVisibilityChanged(OnModelVisibilityStateChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_EpoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MatchesEpoxyModel.MatchesHolder object) {
        // The int visibility state goes to the state listener first, then to the base model.
        if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
            onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public StarredListContract.StarredListPresenter getPresenter() {
        return pagingCallbacks;
    }

    @Override
    public MatchesEpoxyModelGenerated setPresenter(StarredListContract.StarredListPresenter pagingCallbacks) {
        // Stored in pagingCallbacks, the same field getPresenter returns; null is allowed and
        // counts as unset.
        onMutation();
        this.pagingCallbacks = pagingCallbacks;
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated reset() {
        onBindListener_EpoxyGeneratedModel = null;
        onUnbindListener_EpoxyGeneratedModel = null;
        onVisibilityChangedListener_EpoxyGeneratedModel = null;
        onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        // Controller and presenter are cleared along with the listeners, so after reset equals
        // treats all six as unset.
        controller = null;
        pagingCallbacks = null;
        super.reset();
        return this;
    }

    @Override
    public MatchesEpoxyModelGenerated show() {
        super.show();
        return this;
    }

    // The id overloads of EpoxyModel go through the builder setters.
    @Override
    public EpoxyModel id(long id) {
        // Declared to return EpoxyModel, yet this model is returned, so chaining from EpoxyModel
        // code still yields a MatchesEpoxyModelGenerated at runtime.
        return setId(id);
    }

    @Override
    public EpoxyModel id(long id, long id2) {
        return setIdPair(id, id2);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return setIdString(key);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key, long subKey) {
        return setIdStringWithLong(key, subKey);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key, @Nullable CharSequence... subKeys) {
        return setIdStrings(key, subKeys);
    }

    @Override
    public EpoxyModel id(@Nullable Number... ids) {
        return setIds(ids);
    }
}
