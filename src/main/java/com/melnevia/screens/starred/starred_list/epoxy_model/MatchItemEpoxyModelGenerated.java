/*
 * Extends MatchItemEpoxyModel with chainable setters for its match response and click listener,
 * plus bind, unbind and visibility listeners kept in fields of this class. Each field setter calls
 * onMutation before writing. addTo records the model's state, and handlePreBind and handlePostBind
 * check that state again so a change after adding is reported. equals and hashCode compare the
 * response by value but the click listener and the four callbacks only by whether they are set,
 * which decides when equals-based diffing sees a row as changed. reset clears all six fields
 * before the base reset.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melnevia.starred.model.MatchesResponse;

/**
 * {@link MatchItemEpoxyModel} with bind, unbind and visibility listeners and fluent setters.
 */
public class MatchItemEpoxyModelGenerated extends MatchItemEpoxyModel implements GeneratedModel<MatchItemEpoxyModel.MatchItemHolder>, MatchItemEpoxyModelBuilder {

    /**
     * Called from handlePostBind after the row is bound, with the holder and adapter position;
     * null means no callback.
     */
    private OnModelBoundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onBindListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onUnbindListener_EpoxyGeneratedModel;
    /**
     * Holds the state listener set through onVisibilityChanged(listener); invoked from
     * onVisibilityStateChanged(int, MatchItemHolder).
     */
    private OnModelVisibilityStateChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityChangedListener_EpoxyGeneratedModel;
    /**
     * Holds the size listener set through onVisibilityStateChanged(listener); invoked from
     * onVisibilityChanged(float, float, int, int, MatchItemHolder).
     */
    private OnModelVisibilityChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

    @Override
    public MatchItemEpoxyModelGenerated show() {
        // The visibility, layout and id overrides return this typed as
        // MatchItemEpoxyModelGenerated, so chained calls can still reach setMatchesResponse and
        // the listener setters.
        super.show();
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated show(boolean hasFixedSize) {
        super.show(hasFixedSize);
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MatchItemEpoxyModel.MatchItemHolder object) {
        // The base unbind runs first, then the unbind listener receives the same holder.
        super.unbind(object);
        if (onUnbindListener_EpoxyGeneratedModel != null) {
            onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(MatchItemEpoxyModel.MatchItemHolder object, int position) {
        // Listener first, check second: a listener that edits the model, for instance by calling
        // setMatchesResponse, is caught by the check that follows.
        if (onBindListener_EpoxyGeneratedModel != null) {
            onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Listeners are compared by presence only, the response by value.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MatchItemEpoxyModelGenerated)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MatchItemEpoxyModelGenerated that = (MatchItemEpoxyModelGenerated) o;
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
        // The response is the only field compared by value. Two null responses are equal, while a
        // null response against a non-null one is not.
        if (match != null ? !match.equals(that.match) : that.match != null) {
            return false;
        }
        // Swapping one non-null click listener for another leaves the models equal, so that change
        // alone is invisible to equals-based diffing.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MatchItemEpoxyModel.MatchItemHolder object, int position) {
        // Catches edits made between addTo and this bind, such as a later setMatchesResponse on a
        // model already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // Must follow super.addTo, since it records the state that handlePreBind and
        // handlePostBind compare against.
        addWithDebugValidation(modelList);
    }

    @Override
    public MatchItemEpoxyModelGenerated hide() {
        super.hide();
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated setId(long id) {
        // Calls super.id rather than id, because id(long) below routes back here and calling the
        // overridden id would recurse without end.
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash h with four listener bits, then the response's own hash (0 if null),
        // then a click listener bit. Example: no listeners, response hash r and a click listener
        // set give (h*923521*31 + r)*31 + 1 in wrapping int arithmetic. Keep this in step with
        // equals so that equal models share a hash.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (match != null ? match.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public MatchItemEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Delegates to spanSizeOverride so both entry points store the callback alike, and returns
        // the builder type.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public MatchItemEpoxyModelGenerated setIdPair(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated setIdString(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated setIdStringWithLong(@Nullable CharSequence key, long subKey) {
        super.id(key, subKey);
        return this;
    }

    @Override
    public MatchItemEpoxyModelBuilder setLayout(@LayoutRes int layoutRes) {
        // Delegates to layout and returns the builder type.
        return layout(layoutRes);
    }

    @Override
    public MatchItemEpoxyModelGenerated setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys) {
        super.id(key, subKeys);
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Returns the bound matches response.
     */
    public MatchesResponse getMatchesResponse() {
        return match;
    }

    @Override
    public MatchItemEpoxyModelGenerated setMatchesResponse(MatchesResponse match) {
        // onMutation runs before the write, so a change to a model already given to a controller
        // is flagged. null is stored as is, and equals then treats it as an absent response.
        onMutation();
        this.match = match;
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated onBind(OnModelBoundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onBindListener) {
        onMutation();
        this.onBindListener_EpoxyGeneratedModel = onBindListener;
        return this;
    }

    /**
     * Returns the click listener.
     */
    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public MatchItemEpoxyModelGenerated setOnClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated setOnModelClickListener(final OnModelClickListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> clickListener) {
        // onMutation precedes both branches, so even clearing the listener counts as a mutation.
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            // The wrapper adapts the model-aware listener to View.OnClickListener, so one field
            // serves both click setters.
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public String toString() {
        // Prints the response and click listener inside the braces, then appends the base model's
        // own text.
        return "MatchItemEpoxyModel_{" +
                "matchesResponse=" + match +
                ", onClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public MatchItemEpoxyModelGenerated onUnbind(OnModelUnboundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onUnbindListener) {
        onMutation();
        this.onUnbindListener_EpoxyGeneratedModel = onUnbindListener;
        return this;
    }

    @Override
    public MatchItemEpoxyModelGenerated onVisibilityStateChanged(OnModelVisibilityChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_EpoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MatchItemEpoxyModel.MatchItemHolder object) {
        if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
            // Listener before the base call, the reverse of unbind.
            onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MatchItemEpoxyModelGenerated onVisibilityChanged(OnModelVisibilityStateChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_EpoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MatchItemEpoxyModel.MatchItemHolder object) {
        if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
            // The int visibility state goes to the state listener first, then to the base model.
            onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public MatchItemEpoxyModelGenerated reset() {
        onBindListener_EpoxyGeneratedModel = null;
        onUnbindListener_EpoxyGeneratedModel = null;
        onVisibilityChangedListener_EpoxyGeneratedModel = null;
        onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        // The response and click listener are cleared too, so after reset equals sees no response
        // and no click listener.
        match = null;
        clickListener = null;
        super.reset();
        return this;
    }

    // The id overloads of EpoxyModel go through the builder setters.
    @Override
    public EpoxyModel id(long id) {
        // Declared to return EpoxyModel, yet this model is returned, so chaining from EpoxyModel
        // code still yields a MatchItemEpoxyModelGenerated at runtime.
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
