/*
 * Binds GifTipsDialog to its layout. Both image fields are assigned from required views, the
 * return button calls onReturnClicked through a debounced listener, and unbind clears all of this
 * once.
 */
package com.melnevia.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class GifTipsDialog_ViewBinding implements Unbinder {
  private GifTipsDialog target;

  private View returnView;

  @UiThread
  public GifTipsDialog_ViewBinding(GifTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mGoodGifImageView = Utils.findRequiredViewAsType(source, R.id.gif_tips_good_gif_image, "field 'mGoodGifImageView'", ImageView.class);
    target.mBadGifImageView = Utils.findRequiredViewAsType(source, R.id.gif_tips_bad_gif_image, "field 'mBadGifImageView'", ImageView.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.gif_tips_return, "method 'onReturnClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GifTipsDialog target = this.target;
    // Throws on a second unbind; after the first, the dialog's image fields are null, so anything
    // touching them later needs a new bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodGifImageView = null;
    target.mBadGifImageView = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
