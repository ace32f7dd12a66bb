/*
 * Connects ArrangeVideoChatDialog to its inflated layout. The constructor fills the description
 * field and routes clicks on the arrange and nevermind buttons to the dialog's handlers, and
 * unbind undoes all of it once.
 */
package com.melnevia.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ArrangeVideoChatDialog_ViewBinding implements Unbinder {
  private ArrangeVideoChatDialog target;

  private View arrangeButtonView;

  private View nevermindView;

  @UiThread
  public ArrangeVideoChatDialog_ViewBinding(ArrangeVideoChatDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so a layout missing one of these
    // three views fails at bind time rather than on first use.
    target.mArrangeDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.arrange_description, "field 'mArrangeDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrange_button, "method 'onArrangeClicked'");
    arrangeButtonView = view;
    // The debouncing listener drops clicks that follow too closely on the first, so a double tap
    // does not run onArrangeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.nevermind, "method 'onNevermindClicked'");
    nevermindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNevermindClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrangeVideoChatDialog target = this.target;
    // Clearing target first makes a second unbind throw; the rest drops references and detaches
    // listeners so the views no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrangeDescriptionTextView = null;

    arrangeButtonView.setOnClickListener(null);
    arrangeButtonView = null;
    nevermindView.setOnClickListener(null);
    nevermindView = null;
  }
}
