/*
 * Fills the image, title, link and progress bar fields of a PreviewLinkView by looking up child
 * views by id inside a source view. unbind nulls all four fields and throws if it is called a
 * second time.
 */
package com.melnevia.view.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PreviewLinkView_ViewBinding implements Unbinder {
  private PreviewLinkView target;

  @UiThread
  public PreviewLinkView_ViewBinding(PreviewLinkView target) {
    // Uses the card itself as the source to search for its children.
    this(target, target);
  }

  @UiThread
  public PreviewLinkView_ViewBinding(PreviewLinkView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.chat_message_link_preview_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.chat_message_link_preview_title, "field 'mTitle'", TextView.class);
    target.mLink = Utils.findRequiredViewAsType(source, R.id.chat_message_link_preview_link, "field 'mLink'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewLinkView target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mLink = null;
    target.mProgressBar = null;
  }
}
