/*
 * SimpleEpoxyModel subclass taking a layout resource; the annotation marks it for Epoxy model
 * generation.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.SimpleEpoxyModel;

@EpoxyModelClass
public class BasePhotoItemModel extends SimpleEpoxyModel {
  public BasePhotoItemModel(@LayoutRes int layoutRes) {
    super(layoutRes);
  }
}
