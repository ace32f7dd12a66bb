/*
 * Wires HoldOnDialogFragment's checkbox field and its three click handlers to views in an inflated
 * layout; unbind undoes the wiring. Each handler sits inside a butterknife
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The three clicked views are kept
 * in fields so unbind can remove their listeners, and the target is kept so unbind can null the
 * checkbox field and detect a second call.
 */
package com.melnevia.screens.chat.single_chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class HoldOnDialogFragment_ViewBinding implements Unbinder {
  private HoldOnDialogFragment target;

  private View view2131361988;

  private View view2131361987;

  private View view2131362122;

  @UiThread
  public HoldOnDialogFragment_ViewBinding(final HoldOnDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if its id is missing from source, so the layout must contain
    // all four ids.
    target.mDontShowAgainCheckbox = Utils.findRequiredViewAsType(source, R.id.dont_show_again_checkbox, "field 'mDontShowAgainCheckbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.chat_dialog_hold_on_nevermind_btn, "method 'onNevermindClicked'");
    view2131361988 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNevermindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_dialog_hold_on_message_btn, "method 'onMessageAnywayClicked'");
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageAnywayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dont_show_again_label, "method 'onDontShowAgainClicked'");
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDontShowAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldOnDialogFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDontShowAgainCheckbox = null;

    // Removing each listener drops the captured fragment reference held by the view.
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
  }
}
