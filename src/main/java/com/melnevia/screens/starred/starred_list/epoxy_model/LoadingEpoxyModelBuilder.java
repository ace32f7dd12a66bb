/*
 * Declares the chainable setters for the load-more row model. Each call returns the builder, so an
 * id, a layout, a span-size callback and the bind, unbind and visibility listeners can all be set
 * in one expression. LoadingEpoxyModelBuilderImpl implements it and returns itself from every
 * setter.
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

public interface LoadingEpoxyModelBuilder {
  /**
   * Takes the listener whose callback receives the visible height and width percentages and pixel
   * sizes; the Impl calls it from its onVisibilityChanged hook.
   */
  LoadingEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModelBuilderImpl, View> value);

  LoadingEpoxyModelBuilder id(@Nullable Number... value);

  LoadingEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LoadingEpoxyModelBuilderImpl, View> value);

  LoadingEpoxyModelBuilder id(long value);

  LoadingEpoxyModelBuilder onBind(
      OnModelBoundListener<LoadingEpoxyModelBuilderImpl, View> value);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence value);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence value, @Nullable CharSequence... value2);

  LoadingEpoxyModelBuilder id(long value, long value2);

  LoadingEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence value, long value2);

  /**
   * Takes the listener for visibility state changes, which the Impl calls with the adapter
   * position from its onVisibilityStateChanged hook.
   */
  LoadingEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModelBuilderImpl, View> value);

  LoadingEpoxyModelBuilder layout(@LayoutRes int value);
}
