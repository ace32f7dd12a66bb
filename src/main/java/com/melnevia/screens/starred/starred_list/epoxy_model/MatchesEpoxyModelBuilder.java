/*
 * Declares the chainable setters of MatchesEpoxyModelGenerated, typed to its MatchesHolder. They
 * cover the MatchesController and StarredListPresenter it carries, listeners for bind, unbind and
 * visibility, and id, layout and span settings.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.controller.MatchesController;

/**
 * Fluent setters of {@link MatchesEpoxyModelGenerated}.
 */
public interface MatchesEpoxyModelBuilder {
    /**
     * The parameter lands in the model's pagingCallbacks field, and equals checks only whether it
     * is set.
     */
    MatchesEpoxyModelBuilder setPresenter(StarredListContract.StarredListPresenter pagingCallbacks);

    /**
     * Only presence counts in equals, so passing a different controller instance alone does not
     * change equality.
     */
    MatchesEpoxyModelBuilder setMatchesController(MatchesController controller);

    /**
     * Takes the listener for visible sizes and percentages.
     */
    MatchesEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityStateChangedListener);

    MatchesEpoxyModelBuilder setIds(@Nullable Number... ids);

    MatchesEpoxyModelBuilder onUnbind(OnModelUnboundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onUnbindListener);

    MatchesEpoxyModelBuilder setId(long id);

    MatchesEpoxyModelBuilder onBind(OnModelBoundListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onBindListener);

    MatchesEpoxyModelBuilder setIdString(@Nullable CharSequence key);

    MatchesEpoxyModelBuilder setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys);

    MatchesEpoxyModelBuilder setIdPair(long id, long id2);

    MatchesEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MatchesEpoxyModelBuilder setIdStringWithLong(@Nullable CharSequence key, long subKey);

    /**
     * Takes the listener for the int visibility state.
     */
    MatchesEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<MatchesEpoxyModelGenerated, MatchesEpoxyModel.MatchesHolder> onVisibilityChangedListener);

    MatchesEpoxyModelBuilder setLayout(@LayoutRes int layoutRes);
}
