/*
 * Finds the typing indicator view in a row and reads the typing label from the row's resources
 * into the holder. unbind clears only the view reference and leaves the string in place.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.chat.TypingText;

public class ChatTypingItemView$TypingViewHolder_ViewBinding implements Unbinder {
  private ChatTypingItemView.TypingViewHolder target;

  @UiThread
  public ChatTypingItemView$TypingViewHolder_ViewBinding(ChatTypingItemView.TypingViewHolder target, View source) {
    this.target = target;

    // Throws if chat_typing_indicator is absent or is not a TypingText.
    target.mTypingText = Utils.findRequiredViewAsType(source, R.id.chat_typing_indicator, "field 'mTypingText'", TypingText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTypingString = res.getString(R.string.single_chat_typing);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTypingItemView.TypingViewHolder target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTypingText = null;
  }
}
