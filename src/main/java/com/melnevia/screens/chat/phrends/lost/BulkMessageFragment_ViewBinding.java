/*
 * Connects BulkMessageFragment to its inflated layout. The constructor finds each required view by
 * id, assigns it to the fragment's annotated fields, and attaches debounced click listeners that
 * call the send, close and suggest handlers. The three clickable views are also kept in this
 * object so unbind can detach their listeners. Unbind nulls the fragment's fields and listeners
 * and may run only once.
 */
package com.melnevia.screens.chat.phrends.lost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class BulkMessageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the bindings as already released.
   */
  private BulkMessageFragment target;

  private View sendMessageView;

  private View closeButtonView;

  private View suggestButtonView;

  @UiThread
  public BulkMessageFragment_ViewBinding(final BulkMessageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error Butter Knife raises if the layout lacks this id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    // One view supplies both the send-button field and the send click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.chat_send_message, "field 'mMessageSendImageView' and method 'onClickSendMessage'");
    target.mMessageSendImageView = Utils.castView(view, R.id.chat_send_message, "field 'mMessageSendImageView'", ImageView.class);
    // Kept so unbind can remove the listener without looking the view up again.
    sendMessageView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap sends the message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMessage();
      }
    });
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.chat_message_field, "field 'mMessageEditText'", EditText.class);
    target.mAttachPhotoButton = Utils.findRequiredViewAsType(source, R.id.chat_attach_photo, "field 'mAttachPhotoButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bulk_message_close_btn, "method 'closeButton'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_message_suggest_btn, "method 'onSuggestClicked'");
    suggestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuggestClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkMessageFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mMessageSendImageView = null;
    target.mMessageEditText = null;
    target.mAttachPhotoButton = null;

    // Removing the listeners stops the views from holding references to the fragment after its
    // view is destroyed.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    suggestButtonView.setOnClickListener(null);
    suggestButtonView = null;
  }
}
