/*
 * Wraps ProgressSmallEpoxyModel in a model that can carry bind, unbind and two kinds of visibility
 * listeners. Each listener is held in its own field and invoked around the matching base call.
 * Every setter returns the model itself so calls chain, and each listener setter calls onMutation
 * first so Epoxy can flag a change made after the model joined a controller. addTo records the
 * model's state, and handlePreBind and handlePostBind compare against that record. equals and
 * hashCode count each listener only as set or unset, and reset clears all four listeners before
 * the base reset.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * {@link ProgressSmallEpoxyModel} with bind, unbind and visibility listeners and fluent id setters.
 */
public class LoadingMatchesEpoxyModel extends ProgressSmallEpoxyModel implements GeneratedModel<View>, LoadingMatchesEpoxyModelBuilder {

    /**
     * Called from handlePostBind with this model, the bound view and the adapter position; null
     * means no callback.
     */
    private OnModelBoundListener<LoadingMatchesEpoxyModel, View> onBindListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<LoadingMatchesEpoxyModel, View> onUnbindListener_EpoxyGeneratedModel;
    /**
     * Holds the OnModelVisibilityStateChangedListener passed to onVisibilityChanged(listener); it
     * is invoked from onVisibilityStateChanged(int, View).
     */
    private OnModelVisibilityStateChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityChangedListener_EpoxyGeneratedModel;
    /**
     * Holds the OnModelVisibilityChangedListener passed to onVisibilityStateChanged(listener); it
     * is invoked from onVisibilityChanged(float, float, int, int, View).
     */
    private OnModelVisibilityChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityStateChangedListener_EpoxyGeneratedModel;

    @Override
    public void handlePostBind(View object, int position) {
        // The listener runs before the check below, so a listener that changes the model during
        // bind makes that check report the change.
        if (onBindListener_EpoxyGeneratedModel != null) {
            onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Compares the model's current state with what addTo recorded; the fields that count are
        // the ones hashCode mixes in.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object, int position) {
        // Runs before binding, so a change made between addTo and bind is reported before the view
        // is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LoadingMatchesEpoxyModel hide() {
        // Each visibility, layout and id override returns this typed as LoadingMatchesEpoxyModel,
        // so chained calls keep the listener setters of this class in reach.
        super.hide();
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setId(long id) {
        // Calls super.id rather than id, because id(long) below routes back here and calling the
        // overridden id would recurse without end.
        super.id(id);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setIdPair(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setIdString(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setIdStringWithLong(@Nullable CharSequence key, long subKey) {
        super.id(key, subKey);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys) {
        super.id(key, subKeys);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel onBind(OnModelBoundListener<LoadingMatchesEpoxyModel, View> onBindListener) {
        // onMutation comes before the write, so a change to a model already added to a controller
        // is flagged at the moment it happens.
        onMutation();
        this.onBindListener_EpoxyGeneratedModel = onBindListener;
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel onUnbind(OnModelUnboundListener<LoadingMatchesEpoxyModel, View> onUnbindListener) {
        onMutation();
        this.onUnbindListener_EpoxyGeneratedModel = onUnbindListener;
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel onVisibilityStateChanged(OnModelVisibilityChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_EpoxyGeneratedModel = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View object) {
        if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
            // The listener sees the visibility numbers before the base model handles them, the
            // reverse of unbind, where the base runs first.
            onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // Listeners are compared by presence only.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingMatchesEpoxyModel)) {
            return false;
        }
        // The base model's own comparison decides first; only if it says equal are the listener
        // presences checked.
        if (!super.equals(o)) {
            return false;
        }
        LoadingMatchesEpoxyModel that = (LoadingMatchesEpoxyModel) o;
        // Two models holding different non-null onBind listeners are equal here; only a change
        // between set and unset counts. A fresh listener instance alone is therefore not seen as a
        // change by equals-based diffing.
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
        return true;
    }

    @Override
    public LoadingMatchesEpoxyModel onVisibilityChanged(OnModelVisibilityStateChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_EpoxyGeneratedModel = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        // Must follow super.addTo: it records the model's state once the model belongs to the
        // controller, and handlePreBind and handlePostBind later compare against that record.
        addWithDebugValidation(modelList);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View object) {
        // The int visibility state is passed through unchanged, then the base model handles it.
        if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
            onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LoadingMatchesEpoxyModel reset() {
        // Clears every listener this class adds, then lets the base model reset its own state;
        // afterwards equals and hashCode treat all four as unset.
        onBindListener_EpoxyGeneratedModel = null;
        onUnbindListener_EpoxyGeneratedModel = null;
        onVisibilityChangedListener_EpoxyGeneratedModel = null;
        onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash h and folds in one bit per listener, in field order. Example:
        // only onBind set gives (((h*31+1)*31+0)*31+0)*31+0 = h*923521 + 29791 in wrapping int
        // arithmetic. With all unset it is h*923521. This must stay in step with equals, which
        // checks the same four presences.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public LoadingMatchesEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Returns the builder type by delegating to spanSizeOverride, so both entry points store
        // the callback the same way; null is passed on as is.
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public LoadingMatchesEpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel show(boolean hasFixedSize) {
        super.show(hasFixedSize);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public LoadingMatchesEpoxyModelBuilder setLayout(@LayoutRes int layoutRes) {
        // Same delegation as setSpanSizeOverride, here to layout.
        return layout(layoutRes);
    }

    @Override
    public void unbind(View object) {
        // The base unbind runs before the listener, so the listener sees the view after the base
        // unbind has finished.
        super.unbind(object);
        if (onUnbindListener_EpoxyGeneratedModel != null) {
            onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public String toString() {
        // The braces stay empty because this class adds no data fields; the listeners are not
        // printed.
        return "LoadingMatchesEpoxyModel_{}" + super.toString();
    }

    // The id overloads of EpoxyModel go through the builder setters.
    @Override
    public EpoxyModel id(long id) {
        // Declared to return EpoxyModel, yet the object returned is this model, so chaining from
        // EpoxyModel code still yields a LoadingMatchesEpoxyModel at runtime.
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
