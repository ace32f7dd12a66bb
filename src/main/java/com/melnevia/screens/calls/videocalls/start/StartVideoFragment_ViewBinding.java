/*
 * Attaches the layout's views to StartVideoFragment's annotated fields and routes the start,
 * refill and close buttons to their handlers. The constructor does all lookups at once, and unbind
 * later drops the fragment, the fields and the click listeners. It must run after the layout is
 * inflated, since every lookup is required.
 */
package com.melnevia.screens.calls.videocalls.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class StartVideoFragment_ViewBinding implements Unbinder {
  private StartVideoFragment target;

  /**
   * The button views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View startButtonView;

  private View refillButtonView;

  private View closeButtonView;

  @UiThread
  public StartVideoFragment_ViewBinding(final StartVideoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the field and given the
    // listener.
    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.start_video_call_title, "field 'mTitleText'", TextView.class);
    target.mDrinksText = Utils.findRequiredViewAsType(source, R.id.start_video_remaining_drinks_text, "field 'mDrinksText'", TextView.class);
    target.mMinutesText = Utils.findRequiredViewAsType(source, R.id.start_video_remaining_minutes_text, "field 'mMinutesText'", TextView.class);
    // The failure description names both the field and the method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.start_video_start_btn, "field 'mStartButton' and method 'onStartCallClicked'");
    target.mStartButton = Utils.castView(view, R.id.start_video_start_btn, "field 'mStartButton'", TextView.class);
    startButtonView = view;
    // The debouncing listener keeps quick repeat taps from calling the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_video_refill_btn, "field 'mRefillButton' and method 'onRefillClicked'");
    target.mRefillButton = Utils.castView(view, R.id.start_video_refill_btn, "field 'mRefillButton'", TextView.class);
    refillButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefillClicked();
      }
    });
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.start_video_user_img, "field 'mUserImage'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.start_video_call_description, "field 'mDescription'", TextView.class);
    // The close button has no field, only a click method, so it is stored just in closeButtonView
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.start_video_dialog_close_btn, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final StartVideoFragment target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mDrinksText = null;
    target.mMinutesText = null;
    target.mStartButton = null;
    target.mRefillButton = null;
    target.mUserImage = null;
    target.mDescription = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    refillButtonView.setOnClickListener(null);
    refillButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
