/*
 * Binds a lost-phrend row's checkbox, photo, verified sign, name, total and days-elapsed views to
 * the holder. It also reads the corner radius in pixels and routes checkbox clicks to
 * onCheckBoxClicked. unbind nulls those view fields and removes the click listener, and it may run
 * only once.
 */
package com.melnevia.screens.chat.phrends.lost.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class LostPhrendsAdapter$LostPhrendViewHolder_ViewBinding implements Unbinder {
  private LostPhrendsAdapter.LostPhrendViewHolder target;

  private View checkBoxView;

  @UiThread
  public LostPhrendsAdapter$LostPhrendViewHolder_ViewBinding(
      final LostPhrendsAdapter.LostPhrendViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an AppCompatCheckBox.
    view = Utils.findRequiredView(source, R.id.lost_phrend_checkbox, "field 'mCheckBox' and method 'onCheckBoxClicked'");
    target.mCheckBox = Utils.castView(view, R.id.lost_phrend_checkbox, "field 'mCheckBox'", AppCompatCheckBox.class);
    checkBoxView = view;
    // A checkbox toggles itself before its click listener runs, so onCheckBoxClicked reads the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked();
      }
    });
    target.mPhrendImage = Utils.findRequiredViewAsType(source, R.id.lost_phrend_image, "field 'mPhrendImage'", ImageView.class);
    target.mVerifiedSign = Utils.findRequiredViewAsType(source, R.id.lost_phrend_verified_sign, "field 'mVerifiedSign'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.lost_phrend_name, "field 'mName'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.lost_phrend_total, "field 'mTotal'", TextView.class);
    target.mDaysLapsed = Utils.findRequiredViewAsType(source, R.id.lost_phrend_days_elapsed, "field 'mDaysLapsed'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension resource is converted to whole pixels once per holder; the adapter passes it
    // to the image's rounded-corner transform.
    target.mRoundedCorners = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPhrendsAdapter.LostPhrendViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mPhrendImage = null;
    target.mVerifiedSign = null;
    target.mName = null;
    target.mTotal = null;
    target.mDaysLapsed = null;

    // The listener is removed so the view no longer holds a reference to the holder.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
