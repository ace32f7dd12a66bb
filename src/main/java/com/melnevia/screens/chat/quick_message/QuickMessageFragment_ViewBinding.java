/*
 * Connects QuickMessageFragment's annotated fields and its close click to the inflated layout,
 * after the base binding has run. The constructor finds each required view by id and casts it, and
 * it reads the avatar corner radius in pixels. unbind reverses this step by step and must be
 * called exactly once.
 */
package com.melnevia.screens.chat.quick_message;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.chat.BaseMessagingFragment_ViewBinding;
import com.melnevia.view.MelneviaProgress;

public class QuickMessageFragment_ViewBinding extends BaseMessagingFragment_ViewBinding {
  private QuickMessageFragment mTarget;

  private View mCloseButton;

  @UiThread
  public QuickMessageFragment_ViewBinding(final QuickMessageFragment target, View source) {
    super(target, source);

    mTarget = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.quick_message_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.quick_message_description, "field 'mDescription'", TextView.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.chat_message_field, "field 'mMessageEditText'", EditText.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.quick_message_user_avatar, "field 'mUserAvatar'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.first_quick_message_user_name, "field 'mUserName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.quick_message_close_btn, "method 'onCloseClicked'");
    mCloseButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
    // onCloseClicked does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels, which is the form RoundedCorners
    // expects.
    target.mPhotoRoundedRadius = context.getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  public void unbind() {
    QuickMessageFragment target = this.mTarget;
    // mTarget is cleared on the first unbind, so a second call fails here and nothing is released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mMessageEditText = null;
    target.mUserAvatar = null;
    target.mProgressBar = null;
    target.mUserName = null;

    // Removing the listener stops the click lambda from keeping a reference to the unbound
    // fragment.
    mCloseButton.setOnClickListener(null);
    mCloseButton = null;

    super.unbind();
  }
}
