/*
 * View binder for ChatImageFragment: the constructor finds the toolbar, the image view, the back
 * button and the save button in the inflated layout, fills the fragment's two view fields and sets
 * debouncing click listeners on the other three views. unbind clears those fields and listeners
 * and throws if it is called a second time.
 */
package com.melnevia.screens.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ChatImageFragment_ViewBinding implements Unbinder {
  private ChatImageFragment target;

  private View chatImageView;

  private View backView;

  private View saveView;

  @UiThread
  public ChatImageFragment_ViewBinding(final ChatImageFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar is only stored; no click handler is bound to it.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The image view is both a field and a click target; tapping it calls onImageClicked.
    view = Utils.findRequiredView(source, R.id.dialog_chat_image, "field 'mChatImageView' and method 'onImageClicked'");
    target.mChatImageView = Utils.castView(view, R.id.dialog_chat_image, "field 'mChatImageView'", ImageView.class);
    chatImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked();
      }
    });
    // The back and save buttons have no fragment fields, so only their views are kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.chat_image_back_btn, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_save_image_btn, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatImageFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mChatImageView = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    chatImageView.setOnClickListener(null);
    chatImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
