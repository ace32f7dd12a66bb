/*
 * Chainable setter interface for LoadingGridModel: every method returns the builder so calls can
 * be strung together. The id variants have separate names (ids, ids2, idString, idWithOffset,
 * idStrings), and LoadingGridModel routes each one to a base id overload and returns itself.
 */
package com.melnevia.screens.search.view.grid;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LoadingGridModelBuilder {

  LoadingGridModelBuilder ids(@Nullable Number... ids);

  LoadingGridModelBuilder ids2(long id, long otherId);

  LoadingGridModelBuilder idString(@Nullable CharSequence key);

  LoadingGridModelBuilder idWithOffset(@Nullable CharSequence key, long offset);

  LoadingGridModelBuilder idStrings(@Nullable CharSequence key,
      @Nullable CharSequence... keys);

  LoadingGridModelBuilder id(long id);

  /**
   * The model's spanSizeOverride and layout overrides of EpoxyModel serve these too.
   */
  LoadingGridModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoadingGridModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener setters take callbacks typed to LoadingGridModel, so each callback receives the
   * concrete model rather than a plain EpoxyModel.
   */
  LoadingGridModelBuilder onBind(OnModelBoundListener<LoadingGridModel, View> listener);

  LoadingGridModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingGridModel, View> listener);

  LoadingGridModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingGridModel, View> listener);

  LoadingGridModelBuilder onUnbind(OnModelUnboundListener<LoadingGridModel, View> listener);
}
