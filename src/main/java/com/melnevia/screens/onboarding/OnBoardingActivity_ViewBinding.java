/*
 * Connects OnBoardingActivity to its layout. The constructor looks up the close button, stores it
 * in mCloseButton and sends its taps to closeClicked through a debouncing listener; unbind undoes
 * all of this. The one-argument constructor searches from the window's decor view, so it works
 * only after setContentView has run.
 */
package com.melnevia.screens.onboarding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  private OnBoardingActivity target;

  private View closeButtonView;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes this description
    // string.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseButton' and method 'closeClicked'");
    target.mCloseButton = Utils.castView(view, R.id.close_btn, "field 'mCloseButton'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
