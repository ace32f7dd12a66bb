/*
 * Connects an album holder to its item view. The constructor looks up the image, name and count
 * views by id and fails with a message naming the field if one is missing or has the wrong type.
 * It also reads the small corner radius in pixels. unbind nulls the three view fields and works
 * once per binding; a second call throws.
 */
package com.melnevia.screens.profile.social.model.epoxy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class AlbumItemModel$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumItemModel.AlbumViewHolder target;

  @UiThread
  public AlbumItemModel$AlbumViewHolder_ViewBinding(AlbumItemModel.AlbumViewHolder target,
      View source) {
    this.target = target;

    target.mAlbumImage = Utils.findRequiredViewAsType(source, R.id.social_album_image, "field 'mAlbumImage'", ImageView.class);
    target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.social_album_name, "field 'mAlbumName'", TextView.class);
    target.mAlbumCount = Utils.findRequiredViewAsType(source, R.id.social_album_count, "field 'mAlbumCount'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The radius is a plain int copied from resources, so unbind leaves it in place.
    target.mPhotoRoundedRadius = res.getDimensionPixelSize(R.dimen.image_corner_radius_small);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumItemModel.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumImage = null;
    target.mAlbumName = null;
    target.mAlbumCount = null;
  }
}
