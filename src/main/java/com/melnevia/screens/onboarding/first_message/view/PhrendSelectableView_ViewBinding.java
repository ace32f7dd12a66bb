/*
 * Fills PhrendSelectableView's bound fields in ButterKnife's binding format: the two child views
 * are looked up as required views, and the corner radius is read in pixels. Unbinding clears the
 * two view references and may run only once; a second call throws.
 */
package com.melnevia.screens.onboarding.first_message.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PhrendSelectableView_ViewBinding implements Unbinder {
  private PhrendSelectableView target;

  @UiThread
  public PhrendSelectableView_ViewBinding(PhrendSelectableView target) {
    // Uses the card itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PhrendSelectableView_ViewBinding(PhrendSelectableView target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.first_message_phrend_item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.first_message_phrend_item_name, "field 'mName'", TextView.class);
    // An int resource value rather than a view, so unbind leaves it in place.
    target.mRoundedSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhrendSelectableView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
  }
}
