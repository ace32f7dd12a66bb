/*
 * Fluent setter contract for AddPhotoItemModel: each call configures one attribute or listener and
 * returns the builder, so calls can be chained. Listener types are parameterised with
 * AddPhotoItemModel and View, so callbacks receive the concrete model and its view.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AddPhotoItemModelBuilder {
  /**
   * clickListener and spanSize are the builder names; AddPhotoItemModel maps its onClick and span
   * overrides onto them.
   */
  AddPhotoItemModelBuilder clickListener(View.OnClickListener clickListener);

  AddPhotoItemModelBuilder spanSize(int spanSize);

  AddPhotoItemModelBuilder visibilityChangedListener(OnModelVisibilityChangedListener<AddPhotoItemModel, View> visibilityChangedListener);

  AddPhotoItemModelBuilder ids(@Nullable Number... ids);

  AddPhotoItemModelBuilder unboundListener(OnModelUnboundListener<AddPhotoItemModel, View> callback);

  AddPhotoItemModelBuilder id(long id);

  AddPhotoItemModelBuilder boundListener(OnModelBoundListener<AddPhotoItemModel, View> callback);

  AddPhotoItemModelBuilder stringId(@Nullable CharSequence key);

  AddPhotoItemModelBuilder stringIds(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  AddPhotoItemModelBuilder idPair(long id1, long id2);

  AddPhotoItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AddPhotoItemModelBuilder stringIdWithLong(@Nullable CharSequence key, long id);

  AddPhotoItemModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<AddPhotoItemModel, View> visibilityStateListener);

  /**
   * layoutRes sets the same layout as the model's layout method.
   */
  AddPhotoItemModelBuilder layoutRes(@LayoutRes int layoutRes);
}
