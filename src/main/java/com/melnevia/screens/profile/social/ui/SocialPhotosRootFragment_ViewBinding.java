/*
 * Connects a SocialPhotosRootFragment to its layout: the constructor finds the progress bar and
 * the not-connected view by id and stores them in the fragment, then wires the connect button to
 * onSocialConnectClicked through a debouncing listener. unbind nulls the fragment's view fields
 * and detaches the button's listener.
 */
package com.melnevia.screens.profile.social.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.SocialNotConnectedView;

public class SocialPhotosRootFragment_ViewBinding implements Unbinder {
  private SocialPhotosRootFragment mTarget;

  /**
   * Held only so unbind can remove the click listener that refers back to the fragment.
   */
  private View mConnectButton;

  @UiThread
  public SocialPhotosRootFragment_ViewBinding(final SocialPhotosRootFragment target, View source) {
    this.mTarget = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mSocialNotConnectedView = Utils.findRequiredViewAsType(source, R.id.social_net_not_connected, "field 'mSocialNotConnectedView'", SocialNotConnectedView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.social_connect_btn, "method 'onSocialConnectClicked'");
    mConnectButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not launch
    // the connect flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSocialConnectClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPhotosRootFragment target = this.mTarget;
    // A second unbind throws, since the first one cleared mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mProgressBar = null;
    target.mSocialNotConnectedView = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    mConnectButton.setOnClickListener(null);
    mConnectButton = null;
  }
}
