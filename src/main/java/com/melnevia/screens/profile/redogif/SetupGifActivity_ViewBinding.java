/*
 * Binds SetupGifActivity's title view and toolbar back button to its views. The single-argument
 * constructor looks the views up in the window's decor view. unbind clears the title and listener
 * references and throws if the binding was already cleared. Unlike the fragment binding, it has no
 * parent binding to unbind.
 */
package com.melnevia.screens.profile.redogif;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SetupGifActivity_ViewBinding implements Unbinder {

  private SetupGifActivity target;
  private View backButton;

  @UiThread
  public SetupGifActivity_ViewBinding(SetupGifActivity activity) {
    // Uses the whole window as the source, so the lookup needs setContentView to have run first,
    // as onCreate does before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupGifActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mTitle = null;
      this.backButton.setOnClickListener(null);
      this.backButton = null;
    }
  }

  @UiThread
  public SetupGifActivity_ViewBinding(SetupGifActivity target, View source) {
    this.target = target;
    // Throws if the layout lacks this id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mTitle'", TextView.class);
    this.backButton = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClicked'");
    // The debouncing listener ignores repeat clicks in quick succession, so one tap cannot step
    // back twice.
    this.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClicked();
      }
    });
  }
}
