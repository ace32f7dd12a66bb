/*
 * Fills a StarredResponseHolder from its row view. The constructor finds the container, avatar,
 * online indicator, pending icon, name and star button by id, and reads the avatar corner radius
 * in pixels from resources. unbind nulls the six view fields and marks the binding as cleared.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class StarredResponseEpoxyModel$StarredResponseHolder_ViewBinding implements Unbinder {
  private StarredResponseEpoxyModel.StarredResponseHolder target;

  @UiThread
  public StarredResponseEpoxyModel$StarredResponseHolder_ViewBinding(
      StarredResponseEpoxyModel.StarredResponseHolder target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another type throws with the field name,
    // so any layout bound here must contain all six views.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.starred_item_container, "field 'mItemContainer'", ViewGroup.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.starred_user_avatar, "field 'mAvatar'", ImageView.class);
    target.mOnlineIndicator = Utils.findRequiredViewAsType(source, R.id.starred_online_indicator, "field 'mOnlineIndicator'", ImageView.class);
    target.mPendingIcon = Utils.findRequiredViewAsType(source, R.id.starred_pending_icon, "field 'mPendingIcon'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.starred_user_name, "field 'mUserName'", TextView.class);
    target.mStarButton = Utils.findRequiredViewAsType(source, R.id.starred_star_btn, "field 'mStarButton'", ImageButton.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    target.mPhotoRoundedRadius = res.getDimensionPixelSize(R.dimen.starred_user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public  void unbind() {
    // target is cleared before the fields, so a second unbind fails; mPhotoRoundedRadius is left
    // as it is.
    StarredResponseEpoxyModel.StarredResponseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mAvatar = null;
    target.mOnlineIndicator = null;
    target.mPendingIcon = null;
    target.mUserName = null;
    target.mStarButton = null;
  }
}
