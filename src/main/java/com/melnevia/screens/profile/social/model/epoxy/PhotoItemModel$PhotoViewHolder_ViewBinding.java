/*
 * Connects a photo holder to its item view. The constructor looks up the image and the selectable
 * overlay by id and fails with a message naming the field if one is missing or has the wrong type.
 * It also reads the rounded radius in pixels. unbind nulls both view fields and works once; a
 * second call throws.
 */
package com.melnevia.screens.profile.social.model.epoxy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.social.SelectablePhotoView;

public class PhotoItemModel$PhotoViewHolder_ViewBinding implements Unbinder {
  private PhotoItemModel.PhotoViewHolder target;

  @UiThread
  public PhotoItemModel$PhotoViewHolder_ViewBinding(PhotoItemModel.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.social_photo_image, "field 'mPhotoImage'", ImageView.class);
    target.mSelectablePhotoView = Utils.findRequiredViewAsType(source, R.id.social_photo_image_selectable, "field 'mSelectablePhotoView'", SelectablePhotoView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The radius comes from user_image_rounded_radius, not the small album radius, and unbind
    // leaves this int in place.
    target.mPhotoRoundedRadius = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoItemModel.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImage = null;
    target.mSelectablePhotoView = null;
  }
}
