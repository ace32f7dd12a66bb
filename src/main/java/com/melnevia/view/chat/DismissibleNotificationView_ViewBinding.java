/*
 * Fills the text and icon fields of a DismissibleNotificationView by looking up child views by id
 * inside a source view. unbind sets the fields back to null and can succeed only once per binding.
 */
package com.melnevia.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class DismissibleNotificationView_ViewBinding implements Unbinder {
  private DismissibleNotificationView target;

  @UiThread
  public DismissibleNotificationView_ViewBinding(DismissibleNotificationView target) {
    // Uses the view itself as the source to search for its children.
    this(target, target);
  }

  @UiThread
  public DismissibleNotificationView_ViewBinding(DismissibleNotificationView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // name appears in that error message.
    target.mNotificationText = Utils.findRequiredViewAsType(source, R.id.lost_phrends_notification_text, "field 'mNotificationText'", TextView.class);
    target.mNotificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'mNotificationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DismissibleNotificationView target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationText = null;
    target.mNotificationIcon = null;
  }
}
