/*
 * Declares the chainable setters a caller uses to configure a starred-response row before adding
 * it to a list. Each method returns the builder so calls can be strung together, and
 * StarredResponseModel implements every one by storing the value and returning itself.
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
import com.melnevia.starred.model.StarredResponse;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public interface StarredResponseModelBuilder {
    // The id overloads turn numbers or character sequences into the row's identity; the model
    // passes each straight to its parent.
    StarredResponseModelBuilder id(long id);

    StarredResponseModelBuilder id(long id1, long id2);

    StarredResponseModelBuilder id(@Nullable CharSequence key);

    StarredResponseModelBuilder id(@Nullable CharSequence key1, long id2);

    StarredResponseModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    StarredResponseModelBuilder id(@Nullable Number... keys);

    StarredResponseModelBuilder layout(@LayoutRes int layoutRes);

    // The four listener setters take callbacks typed on StarredResponseModel and its holder, so a
    // callback receives the concrete model it was set on.
    StarredResponseModelBuilder onBind(
            OnModelBoundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelBoundListener);

    StarredResponseModelBuilder onUnbind(
            OnModelUnboundListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelUnboundListener);

    StarredResponseModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelVisibilityStateChangedListener);

    StarredResponseModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelVisibilityChangedListener);

    StarredResponseModelBuilder setStarredResponse(StarredResponse starredResponse);

    // The value ends up in the model's showStarButton field.
    StarredResponseModelBuilder setStarred(boolean isStarred);

    StarredResponseModelBuilder setPlaceholder(VectorDrawableCompat placeholder);

    // Both onClick forms share one click field on the model: a later call replaces an earlier one,
    // and null clears it.
    StarredResponseModelBuilder onClick(View.OnClickListener onClick);

    StarredResponseModelBuilder onClick(
            OnModelClickListener<StarredResponseModel, StarredResponseEpoxyModel.StarredResponseHolder> onModelClickListener);

    // The value is stored as starEnabled on the model.
    StarredResponseModelBuilder setStarredMeSection(boolean isStarredMeSection);

    // The callback goes to the parent model unchanged; null is allowed.
    StarredResponseModelBuilder spanSizeOverride(@Nullable
                                                         EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
