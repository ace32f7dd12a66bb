/*
 * Lists the chainable setters that LoadingMatchesEpoxyModel exposes, so callers can configure the
 * loading row through this type; each call returns a builder for the next.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setters of {@link LoadingMatchesEpoxyModel}.
 */
public interface LoadingMatchesEpoxyModelBuilder {
    /**
     * Takes an OnModelVisibilityChangedListener, which receives visible sizes and percentages; the
     * model calls it from onVisibilityChanged(float, float, int, int, View).
     */
    LoadingMatchesEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityStateChangedListener);

    LoadingMatchesEpoxyModelBuilder setIds(@Nullable Number... ids);

    LoadingMatchesEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadingMatchesEpoxyModel, View> onUnbindListener);

    LoadingMatchesEpoxyModelBuilder setId(long id);

    LoadingMatchesEpoxyModelBuilder onBind(OnModelBoundListener<LoadingMatchesEpoxyModel, View> onBindListener);

    LoadingMatchesEpoxyModelBuilder setIdString(@Nullable CharSequence key);

    LoadingMatchesEpoxyModelBuilder setIdStrings(@Nullable CharSequence key, @Nullable CharSequence... subKeys);

    LoadingMatchesEpoxyModelBuilder setIdPair(long id, long id2);

    /**
     * A null callback is forwarded unchanged to spanSizeOverride.
     */
    LoadingMatchesEpoxyModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LoadingMatchesEpoxyModelBuilder setIdStringWithLong(@Nullable CharSequence key, long subKey);

    /**
     * Takes the state listener instead, called from onVisibilityStateChanged with the int state.
     */
    LoadingMatchesEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityStateChangedListener<LoadingMatchesEpoxyModel, View> onVisibilityChangedListener);

    LoadingMatchesEpoxyModelBuilder setLayout(@LayoutRes int layoutRes);
}
