/*
 * Binds the two views of the video chat fragment on top of the base chat fragment's bindings and
 * clears them on unbind. The constructor calls super first so the base fields are bound before
 * these. unbind clears these fields before handing over to the base class.
 */
package com.melnevia.screens.chat.single_chat.chat_from_video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.chat.BaseChatFragment_ViewBinding;

public class ChatFromVideoFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  /**
   * Kept apart from the base class's own target field; null means unbind has already run.
   */
  private ChatFromVideoFragment target5;

  @UiThread
  public ChatFromVideoFragment_ViewBinding(ChatFromVideoFragment target, View source) {
    super(target, source);

    this.target5 = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.chat_from_video_background, "field 'mImageBackground'", ImageView.class);
    target.mVideoPreviewContainer = Utils.findRequiredViewAsType(source, R.id.chat_video_preview, "field 'mVideoPreviewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatFromVideoFragment target = this.target5;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target5 = null;

    target.mImageBackground = null;
    target.mVideoPreviewContainer = null;

    super.unbind();
  }
}
