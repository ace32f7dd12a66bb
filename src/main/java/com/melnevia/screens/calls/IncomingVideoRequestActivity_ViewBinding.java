/*
 * Attaches IncomingVideoRequestActivity's views, click handlers and corner radius, and unbind
 * detaches them. The one-argument constructor binds against the window's decor view.
 */
package com.melnevia.screens.calls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class IncomingVideoRequestActivity_ViewBinding implements Unbinder {
  private IncomingVideoRequestActivity target;

  /**
   * Kept so that unbind can remove the accept button's click listener.
   */
  private View view2131362339;

  /**
   * Kept the same way for the decline button.
   */
  private View view2131362340;

  @UiThread
  public IncomingVideoRequestActivity_ViewBinding(IncomingVideoRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomingVideoRequestActivity_ViewBinding(final IncomingVideoRequestActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if a view is missing or has the wrong
    // type, and the message names the field or method.
    target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.incoming_call_username, "field 'mUsernameTextView'", TextView.class);
    target.mUserImageView = Utils.findRequiredViewAsType(source, R.id.incoming_call_user_icon, "field 'mUserImageView'", ImageView.class);
    target.mUserBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.incoming_call_user_background, "field 'mUserBackgroundImageView'", ImageView.class);
    target.mForegroundLinearLayout = Utils.findRequiredViewAsType(source, R.id.incoming_call_foreground, "field 'mForegroundLinearLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.incoming_call_accept, "method 'onAcceptClicked'");
    view2131362339 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.incoming_call_decline, "method 'onDeclineCall'");
    view2131362340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeclineCall();
      }
    });
    // The radius is read as whole pixels, converted from the dimension resource.
    target.mPhotoRoundedRadius = source.getContext().getResources().getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingVideoRequestActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer holds the bound views.
    target.mUsernameTextView = null;
    target.mUserImageView = null;
    target.mUserBackgroundImageView = null;
    target.mForegroundLinearLayout = null;
    target.mProgressBar = null;

    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362340.setOnClickListener(null);
    view2131362340 = null;
  }
}
