/*
 * Links the social prompt view's two TextView fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the target view itself.
 */
package com.melnevia.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SocialNotConnectedView_ViewBinding implements Unbinder {
  private SocialNotConnectedView target;

  @UiThread
  public SocialNotConnectedView_ViewBinding(SocialNotConnectedView target) {
    this(target, target);
  }

  @UiThread
  public SocialNotConnectedView_ViewBinding(SocialNotConnectedView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and its
    // message names the field.
    target.mConnectSocialDescription = Utils.findRequiredViewAsType(source, R.id.social_connect_description, "field 'mConnectSocialDescription'", TextView.class);
    target.mConnectButton = Utils.findRequiredViewAsType(source, R.id.social_connect_btn, "field 'mConnectButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialNotConnectedView target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectSocialDescription = null;
    target.mConnectButton = null;
  }
}
