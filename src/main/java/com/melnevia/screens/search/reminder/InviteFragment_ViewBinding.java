/*
 * Adds the keep-browsing button to the reminder bindings. The base constructor binds the six
 * photos first, then this constructor adds a debouncing listener that calls keepBrowsingClicked.
 * unbind clears this level's state and then delegates to the base unbind.
 */
package com.melnevia.screens.search.reminder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class InviteFragment_ViewBinding extends BaseReminderFragment_ViewBinding {
  /**
   * Kept separately from the base class's target so each level can detect its own repeated unbind.
   */
  private InviteFragment target;

  private View keepBrowsingView;

  @UiThread
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_keep_browsing_btn, "method 'keepBrowsingClicked'");
    keepBrowsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.keepBrowsingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    keepBrowsingView.setOnClickListener(null);
    keepBrowsingView = null;

    // Called last, so the base check still finds its own target and clears the photo listeners.
    super.unbind();
  }
}
