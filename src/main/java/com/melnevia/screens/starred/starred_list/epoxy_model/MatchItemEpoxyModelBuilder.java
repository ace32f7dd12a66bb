/*
 * Declares the chainable setters of MatchItemEpoxyModelGenerated, typed to its MatchItemHolder.
 * They cover the MatchesResponse shown by the row, a click listener in two forms, listeners for
 * bind, unbind and visibility, and id, layout and span settings.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.starred.model.MatchesResponse;

/**
 * Fluent setters of {@link MatchItemEpoxyModelGenerated}.
 */
public interface MatchItemEpoxyModelBuilder {
    /**
     * Stored as the row's match and compared by value in equals, so a different response makes the
     * row count as changed.
     */
    MatchItemEpoxyModelBuilder setMatchesResponse(MatchesResponse match);

    /**
     * Receives visible sizes and percentages, not the int visibility state.
     */
    MatchItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityStateChangedListener);

    MatchItemEpoxyModelBuilder setIds(@Nullable Number... ids);

    MatchItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onUnbindListener);

    MatchItemEpoxyModelBuilder setId(long id);

    MatchItemEpoxyModelBuilder onBind(OnModelBoundListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onBindListener);

    MatchItemEpoxyModelBuilder setIdString(@Nullable CharSequence key);

    MatchItemEpoxyModelBuilder setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys);

    MatchItemEpoxyModelBuilder setIdPair(long id, long id2);

    MatchItemEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MatchItemEpoxyModelBuilder setIdStringWithLong(@Nullable CharSequence key, long subKey);

    MatchItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> onVisibilityChangedListener);

    MatchItemEpoxyModelBuilder setLayout(@LayoutRes int layoutRes);

    /**
     * Writes the same field as setOnModelClickListener, so whichever of the two is called last
     * wins.
     */
    MatchItemEpoxyModelBuilder setOnClickListener(View.OnClickListener clickListener);

    /**
     * The model-aware listener is wrapped into a plain click listener; passing null clears any
     * click listener.
     */
    MatchItemEpoxyModelBuilder setOnModelClickListener(OnModelClickListener<MatchItemEpoxyModelGenerated, MatchItemEpoxyModel.MatchItemHolder> clickListener);
}
