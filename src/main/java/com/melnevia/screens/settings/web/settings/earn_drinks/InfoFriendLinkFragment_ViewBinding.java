/*
 * Binds InfoFriendLinkFragment's toolbar title field and its back-button click handler when the
 * view is created. unbind undoes both, clearing the field and detaching the listener.
 */
package com.melnevia.screens.settings.web.settings.earn_drinks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class InfoFriendLinkFragment_ViewBinding implements Unbinder {
  private InfoFriendLinkFragment target;

  private View backButtonView;

  @UiThread
  public InfoFriendLinkFragment_ViewBinding(InfoFriendLinkFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    // Only the click handler uses this view, so it is kept just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFriendLinkFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarText = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
