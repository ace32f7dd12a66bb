/*
 * Adds the keep-browsing button binding on top of the six photo bindings from the base class,
 * forwarding its debounced clicks to keepBrowsingClicked. unbind clears this button's listener
 * first and then runs the base unbind. A second call throws from the check at this level.
 */
package com.melnevia.screens.search.reminder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class MessageReminderFragment_ViewBinding extends BaseReminderFragment_ViewBinding {
  /**
   * Null after unbind, which is how a repeated call is rejected.
   */
  private MessageReminderFragment target;

  private View keepBrowsingView;

  @UiThread
  public MessageReminderFragment_ViewBinding(final MessageReminderFragment target, View source) {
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
    MessageReminderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detached before the base class clears the photo views.
    keepBrowsingView.setOnClickListener(null);
    keepBrowsingView = null;

    super.unbind();
  }
}
