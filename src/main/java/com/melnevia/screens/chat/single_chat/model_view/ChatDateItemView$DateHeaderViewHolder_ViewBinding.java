/*
 * Finds the date header TextView in a row view and stores it in the holder; unbind clears that
 * reference.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ChatDateItemView$DateHeaderViewHolder_ViewBinding implements Unbinder {
  private ChatDateItemView.DateHeaderViewHolder target;

  @UiThread
  public ChatDateItemView$DateHeaderViewHolder_ViewBinding(ChatDateItemView.DateHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if message_date_header is missing from the view or is not a TextView.
    target.mDateHeaderText = Utils.findRequiredViewAsType(source, R.id.message_date_header, "field 'mDateHeaderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDateItemView.DateHeaderViewHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mDateHeaderText = null;
  }
}
