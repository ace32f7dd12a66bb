/*
 * Fluent setter contract for a managed photo model: it sets the Photo, click handlers, ids, span,
 * layout and lifecycle listeners, and each setter returns this builder for chaining. Its listener
 * callbacks are typed with ManagedAdditionalPhotoItemModelBuilder and
 * ManagedAdditionalPhotoItemModel.PhotoViewHolder as the model and holder parameters.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melnevia.instagram.photos.model.Photo;

public interface ManagedPhotoItemModelBuilder {
  ManagedPhotoItemModelBuilder photo(Photo photo);

  ManagedPhotoItemModelBuilder visibilityChangedListener(OnModelVisibilityChangedListener<ManagedAdditionalPhotoItemModelBuilder, ManagedAdditionalPhotoItemModel.PhotoViewHolder> visibilityChangedListener);

  /**
   * ids and stringIds take varargs, so several numbers or keys can form one id; both accept null.
   */
  ManagedPhotoItemModelBuilder ids(@Nullable Number... ids);

  ManagedPhotoItemModelBuilder unboundListener(OnModelUnboundListener<ManagedAdditionalPhotoItemModelBuilder, ManagedAdditionalPhotoItemModel.PhotoViewHolder> callback);

  ManagedPhotoItemModelBuilder id(long id);

  ManagedPhotoItemModelBuilder boundListener(OnModelBoundListener<ManagedAdditionalPhotoItemModelBuilder, ManagedAdditionalPhotoItemModel.PhotoViewHolder> callback);

  ManagedPhotoItemModelBuilder stringId(@Nullable CharSequence key);

  ManagedPhotoItemModelBuilder stringIds(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  ManagedPhotoItemModelBuilder idPair(long id1, long id2);

  ManagedPhotoItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ManagedPhotoItemModelBuilder stringIdWithLong(@Nullable CharSequence key, long id);

  ManagedPhotoItemModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<ManagedAdditionalPhotoItemModelBuilder, ManagedAdditionalPhotoItemModel.PhotoViewHolder> visibilityStateListener);

  ManagedPhotoItemModelBuilder layoutRes(@LayoutRes int layoutRes);

  /**
   * Two click setters exist: clickListener takes a plain View.OnClickListener, while
   * modelClickListener's callback is typed with the model builder and PhotoViewHolder.
   */
  ManagedPhotoItemModelBuilder clickListener(View.OnClickListener clickListener);

  ManagedPhotoItemModelBuilder modelClickListener(OnModelClickListener<ManagedAdditionalPhotoItemModelBuilder, ManagedAdditionalPhotoItemModel.PhotoViewHolder> modelClickListener);
}
