/*
 * Connects a NewMessageDialogFragment to its inflated layout. The constructor looks up the two
 * required views and reads the photo corner radius in pixels. unbind clears the view fields again
 * and can run only once per binding.
 */
package com.melnevia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class NewMessageDialogFragment_ViewBinding implements Unbinder {
  private NewMessageDialogFragment target;

  @UiThread
  public NewMessageDialogFragment_ViewBinding(NewMessageDialogFragment target, View source) {
    this.target = target;

    target.mUserPicImageView = Utils.findRequiredViewAsType(source, R.id.new_message_user_pic, "field 'mUserPicImageView'", ImageView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.new_message_content, "field 'mContentTextView'", TextView.class);
    Context context = source.getContext();
    target.mPhotoRoundedRadius = context.getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageDialogFragment target = this.target;
    // A cleared target marks a binding that is already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserPicImageView = null;
    // Only the view fields are cleared; the int radius keeps its value.
    target.mContentTextView = null;
  }
}
