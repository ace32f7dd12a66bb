package com.melnevia.screens.profile.social.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.instagram.auth.model.Account;

/**
 * Builder interface of the album item model.
 */
public interface AlbumItemModelBuilder {
  /**
   * Every setter returns the builder for chaining. Each id setter replaces any id set earlier and,
   * like the other setters, may not be used once the model is added to a controller.
   */
  AlbumItemModelBuilder setIdLong(long id);

  AlbumItemModelBuilder setIdLongs(long id1, long id2);

  AlbumItemModelBuilder setIdNumbers(@Nullable Number... id);

  AlbumItemModelBuilder setIdString(@Nullable CharSequence id);

  AlbumItemModelBuilder setIdStringAndLong(@Nullable CharSequence id, long idString2);

  /**
   * setOnModelClickListener and setOnClickListener below write the same listener field, so
   * whichever is called last wins; passing null to the former clears it.
   */
  AlbumItemModelBuilder setIdStrings(@Nullable CharSequence id, @Nullable CharSequence... others);

  /**
   * Sets Album
   */
  AlbumItemModelBuilder setAlbum(Account album);
  /**
   * Sets OnClickListener
   */
  AlbumItemModelBuilder setOnClickListener(View.OnClickListener onClickListener);
  /**
   * Sets a click listener that gets the clicked model and its view holder.
   */
  AlbumItemModelBuilder setOnModelClickListener(
      OnModelClickListener<AlbumItemModelGenerated, AlbumItemModel.AlbumViewHolder> listener);
  /**
   * Set a LayoutRes to be used to create this view
   */
  AlbumItemModelBuilder setLayout(@LayoutRes int layoutRes);
  /**
   * Add a listener to be executed when this model is bound to a view.
   */
  AlbumItemModelBuilder setOnBoundListener(
      OnModelBoundListener<AlbumItemModelGenerated, AlbumItemModel.AlbumViewHolder> listener);
  /**
   * Add a listener to be executed when this model is unbound from a view.
   */
  AlbumItemModelBuilder setOnUnbindListener(
      OnModelUnboundListener<AlbumItemModelGenerated, AlbumItemModel.AlbumViewHolder> listener);
  /**
   * Add a listener to be executed when this model's visibility changed.
   */
  AlbumItemModelBuilder setOnVisibilityChangedListener(
      OnModelVisibilityChangedListener<AlbumItemModelGenerated, AlbumItemModel.AlbumViewHolder> listener);
  /**
   * Add a listener to be executed when this model's visibility state changed.
   */
  AlbumItemModelBuilder setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<AlbumItemModelGenerated, AlbumItemModel.AlbumViewHolder> listener);
  /**
   * Sets the span size override callback.
   */
  AlbumItemModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
