/*
 * Binds ManagedAdditionalPhotoItemModel.PhotoViewHolder to an item view. The constructor fills the
 * delete-button and photo ImageViews and reads the corner radius dimension from the view's
 * resources. unbind clears the two view fields; a second call throws.
 */
package com.melnevia.screens.profile.additional_photos.model.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ManagedAdditionalPhotoItemModel$PhotoViewHolder_ViewBinding implements Unbinder {
  private ManagedAdditionalPhotoItemModel.PhotoViewHolder target;

  @UiThread
  public ManagedAdditionalPhotoItemModel$PhotoViewHolder_ViewBinding(ManagedAdditionalPhotoItemModel.PhotoViewHolder target, View source) {
    this.target = target;
    target.mManagedPhoto = Utils.findRequiredViewAsType(source, R.id.managed_photo, "field 'mManagedPhoto'", ImageView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.managed_photo_delete_btn, "field 'mDeleteButton'", ImageView.class);
    // getDimensionPixelSize turns the dimension into an integer pixel size; unbind leaves this
    // value set because it clears only the view fields.
    target.mRoundedCorners = source.getContext().getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagedAdditionalPhotoItemModel.PhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mManagedPhoto = null;
    target.mDeleteButton = null;
  }
}
