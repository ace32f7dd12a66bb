/*
 * Fills a ChatGiftItemViewHolder's fields from an inflated row and later releases them. The
 * constructor first looks up five child views by id, then reads two colors and two dimensions
 * through the row's context. unbind nulls only the view references and drops the holder, so the
 * binding can be released once.
 */
package com.melnevia.screens.chat.single_chat.model_view.gift;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class ChatGiftItemViewHolder_ViewBinding implements Unbinder {
  private ChatGiftItemViewHolder target;

  @UiThread
  public ChatGiftItemViewHolder_ViewBinding(ChatGiftItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // class, so any layout used with this holder must contain all five ids.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageTextView'", TextView.class);
    target.messageBubble = Utils.findRequiredViewAsType(source, R.id.message_bubbles, "field 'messageBubble'", ImageView.class);
    target.messageGiftLinearLayout = Utils.findRequiredViewAsType(source, R.id.message_gift, "field 'messageGiftLinearLayout'", LinearLayout.class);
    target.messageGiftTextView = Utils.findRequiredViewAsType(source, R.id.message_gift_text, "field 'messageGiftTextView'", TextView.class);
    target.messageGiftImageView = Utils.findRequiredViewAsType(source, R.id.message_gift_icon, "field 'messageGiftImageView'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mRecieveMessageColor = ContextCompat.getColor(context,R.color.battleship_grey);
    target.mSendMessageColor = ContextCompat.getColor(context,R.color.pale_grey);
    // getDimensionPixelSize converts the dimension to whole pixels for the device's display
    // metrics.
    target.messageEndPadding = res.getDimensionPixelSize(R.dimen.message_end_padding);
    target.messageDefaultPadding = res.getDimensionPixelSize(R.dimen.message_default_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGiftItemViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color and padding ints are left as they are; only the view references are released.
    target.messageTextView = null;
    target.messageBubble = null;
    target.messageGiftLinearLayout = null;
    target.messageGiftTextView = null;
    target.messageGiftImageView = null;
  }
}
