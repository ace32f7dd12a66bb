/*
 * Extends the parent binding to add BaseChatFragment's progress bar and message list. The
 * constructor lets the parent bind its fields first, and unbind clears this class's two fields
 * before calling the parent. Because this class keeps its own target reference, a second unbind
 * throws here before the parent is reached.
 */
package com.melnevia.screens.chat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class BaseChatFragment_ViewBinding extends BaseMessagingFragment_ViewBinding {
  private BaseChatFragment target3;

  @UiThread
  public BaseChatFragment_ViewBinding(BaseChatFragment target, View source) {
    super(target, source);

    this.target3 = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mChatMessagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.single_chat_recycler_view, "field 'mChatMessagesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    final BaseChatFragment target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;
    target.mProgressBar = null;
    target.mChatMessagesRecyclerView = null;

    super.unbind();
  }
}
