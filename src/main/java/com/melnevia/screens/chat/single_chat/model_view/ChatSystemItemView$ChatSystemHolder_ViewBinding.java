/*
 * Fills a system message row holder. It finds the text, block layout, bubble image and link
 * preview views, and resolves three colors and two pixel sizes from the row's context. unbind
 * clears only the four view references; the color and size ints keep their values.
 */
package com.melnevia.screens.chat.single_chat.model_view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.chat.PreviewLinkView;

public class ChatSystemItemView$ChatSystemHolder_ViewBinding implements Unbinder {
  private ChatSystemItemView.ChatSystemHolder target;

  @UiThread
  public ChatSystemItemView$ChatSystemHolder_ViewBinding(ChatSystemItemView.ChatSystemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout used with
    // this holder must contain all four ids.
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageTextView'", TextView.class);
    target.mMessageBlockRelativeLayout = Utils.findRequiredViewAsType(source, R.id.message_block, "field 'mMessageBlockRelativeLayout'", RelativeLayout.class);
    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubbles, "field 'mMessageBubble'", ImageView.class);
    target.mPreviewLinkView = Utils.findRequiredViewAsType(source, R.id.chat_message_preview_link, "field 'mPreviewLinkView'", PreviewLinkView.class);
    // The colors come from ContextCompat.getColor using the row's context. The dimensions come
    // back as whole pixel sizes.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mReceiveMessageColor = ContextCompat.getColor(context, R.color.battleship_grey);
    target.mMessageSystemTextColor = ContextCompat.getColor(context, R.color.bluey_grey);
    target.mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mMessageEndPadding = res.getDimensionPixelSize(R.dimen.message_end_padding);
    target.mMessageDefaultPadding = res.getDimensionPixelSize(R.dimen.message_default_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSystemItemView.ChatSystemHolder target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mMessageTextView = null;
    target.mMessageBlockRelativeLayout = null;
    target.mMessageBubble = null;
    target.mPreviewLinkView = null;
  }
}
