/*
 * Binds the grid cell's photo ImageView and its corner radius, then clears the view reference on
 * unbind. The one-argument constructor searches the target view itself.
 */
package com.melnevia.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SquareSearchGridItemView_ViewBinding implements Unbinder {
  private SquareSearchGridItemView target;

  @UiThread
  public SquareSearchGridItemView_ViewBinding(SquareSearchGridItemView target) {
    this(target, target);
  }

  @UiThread
  public SquareSearchGridItemView_ViewBinding(SquareSearchGridItemView target, View source) {
    this.target = target;

    // Throws when the id is absent or is not an ImageView, so the cell's layout must contain it.
    target.mUserPicImageView = Utils.findRequiredViewAsType(source, R.id.search_grid_user_pic, "field 'mUserPicImageView'", ImageView.class);

    Resources res = source.getContext().getResources();
    // The radius is read in whole pixels. It stays set after unbind, because an int holds no view.
    target.mPhotoRoundedRadius = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareSearchGridItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; a second unbind throws at the check above.
    target.mUserPicImageView = null;
  }
}
