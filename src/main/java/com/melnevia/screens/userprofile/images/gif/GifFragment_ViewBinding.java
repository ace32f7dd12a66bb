/*
 * Binds GifFragment's photo and dialog fields and attaches click handlers. The photo view both
 * fills mUserPhoto and forwards taps to onGifClick, and the view-gif control forwards taps to
 * onViewGifClicked. The clicked views are kept in fields so that unbind can remove their listeners
 * before nulling the fragment's fields. Missing views fail at bind time.
 */
package com.melnevia.screens.userprofile.images.gif;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class GifFragment_ViewBinding implements Unbinder {
  private GifFragment target;

  private View viewUserPhoto;

  private View viewUserProfileViewGif;

  @UiThread
  public GifFragment_ViewBinding(final GifFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto' and method 'onGifClick'");
    target.mUserPhoto = Utils.castView(view, R.id.user_photo, "field 'mUserPhoto'", ImageView.class);
    viewUserPhoto = view;
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifClick();
      }
    });
    target.mUnReviewedDialog = Utils.findRequiredViewAsType(source, R.id.user_profile_un_reviewed_dialog, "field 'mUnReviewedDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_profile_view_gif, "method 'onViewGifClicked'");
    viewUserProfileViewGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGifClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GifFragment target = this.target;
    // A second unbind call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPhoto = null;
    target.mUnReviewedDialog = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    viewUserPhoto.setOnClickListener(null);
    viewUserPhoto = null;
    viewUserProfileViewGif.setOnClickListener(null);
    viewUserProfileViewGif = null;
  }
}
