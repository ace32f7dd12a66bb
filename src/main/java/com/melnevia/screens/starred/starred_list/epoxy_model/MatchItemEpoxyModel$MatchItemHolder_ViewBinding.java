/*
 * Fills a MatchItemHolder from its row view. The constructor looks up the image, pending icon,
 * online indicator and name views by id, and reads the rounded-corner size and the two placeholder
 * drawables from resources. unbind releases the views and can run only once per binding.
 */
package com.melnevia.screens.starred.starred_list.epoxy_model;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MatchItemEpoxyModel$MatchItemHolder_ViewBinding implements Unbinder {
  private MatchItemEpoxyModel.MatchItemHolder target;

  @UiThread
  public MatchItemEpoxyModel$MatchItemHolder_ViewBinding(MatchItemEpoxyModel.MatchItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the bound layout must contain all four views.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.match_image, "field 'mImage'", ImageView.class);
    target.mPendingIcon = Utils.findRequiredViewAsType(source, R.id.match_item_pending_icon, "field 'mPendingIcon'", ImageView.class);
    target.mOnlineIndicator = Utils.findRequiredViewAsType(source, R.id.match_item_online_indicator, "field 'mOnlineIndicator'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'mName'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRoundedCornerSize = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
    target.mMalePlaceHolder = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_user_male);
    target.mFemalePlaceHolder = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_user_female);
  }

  @Override
  @CallSuper
  public  void unbind() {
    MatchItemEpoxyModel.MatchItemHolder target = this.target;
    // A second unbind throws. Only the view fields are nulled; the dimension and both drawables
    // stay on the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mPendingIcon = null;
    target.mOnlineIndicator = null;
    target.mName = null;
  }
}
