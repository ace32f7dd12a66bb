/*
 * View binder for BaseMessagingFragment: the constructor finds the message field and the send,
 * suggestion and attach-photo views in the inflated layout, writes them into the fragment's fields
 * and sets debouncing click listeners that call the fragment's handlers. unbind reverses all of
 * this and can run only once per binder.
 */
package com.melnevia.screens.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class BaseMessagingFragment_ViewBinding implements Unbinder {
  private BaseMessagingFragment target;

  private View sendMessageView;

  private View suggestView;

  private View attachPhotoView;

  @UiThread
  public BaseMessagingFragment_ViewBinding(final BaseMessagingFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.chat_message_field, "field 'mMessageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send_message, "field 'mMessageSendImageView' and method 'onClickSendMessage'");
    target.mMessageSendImageView = Utils.castView(view, R.id.chat_send_message, "field 'mMessageSendImageView'", ImageView.class);
    // Kept here so unbind can still remove the listener after the fragment's own field has been
    // set to null.
    sendMessageView = view;
    // A debouncing listener ignores repeated taps that come in before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_message_suggest_btn, "field 'mSuggestButton' and method 'onSuggestClicked'");
    target.mSuggestButton = Utils.castView(view, R.id.quick_message_suggest_btn, "field 'mSuggestButton'", ImageView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuggestClicked();
      }
    });
    // The attach-photo view has no fragment field; only its handler is bound, and it receives the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.chat_attach_photo, "method 'onAttachPhotoClicked'");
    attachPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachPhotoClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessagingFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageEditText = null;
    target.mMessageSendImageView = null;
    target.mSuggestButton = null;

    // Listeners are removed so the views stop calling into the unbound fragment.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    attachPhotoView.setOnClickListener(null);
    attachPhotoView = null;
  }
}
