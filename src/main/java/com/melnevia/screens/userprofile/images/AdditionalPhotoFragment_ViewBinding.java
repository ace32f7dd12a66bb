/*
 * Binds AdditionalPhotoFragment's photo ImageView field to the view with id user_photo and nulls
 * it on unbind. A missing view fails at bind time.
 */
package com.melnevia.screens.userprofile.images;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class AdditionalPhotoFragment_ViewBinding implements Unbinder {
  private AdditionalPhotoFragment target;

  @UiThread
  public AdditionalPhotoFragment_ViewBinding(AdditionalPhotoFragment target, View source) {
    this.target = target;

    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'mUserPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalPhotoFragment target = this.target;
    // Unbinding twice throws because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPhoto = null;
  }
}
