/*
 * Attaches MessageOptionsBottomDialogFragment's copy and delete click handlers to views in its
 * layout and removes them in unbind. It binds no fields; it keeps only the two clicked views, so
 * unbind can clear their listeners, plus the target, so a repeated unbind can be detected.
 */
package com.melnevia.screens.chat.single_chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MessageOptionsBottomDialogFragment_ViewBinding implements Unbinder {
  private MessageOptionsBottomDialogFragment target;

  private View view2131362532;

  private View view2131362531;

  @UiThread
  public MessageOptionsBottomDialogFragment_ViewBinding(final MessageOptionsBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must define both option views.
    view = Utils.findRequiredView(source, R.id.message_option_delete, "method 'optionDeleteClicked'");
    view2131362532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_option_copy, "method 'optionCopyClicked'");
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionCopyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOptionsBottomDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362532.setOnClickListener(null);
    view2131362532 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
  }
}
