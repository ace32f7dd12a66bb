/*
 * Butter Knife binding for GifExampleFragment. The constructor finds five views by id, stores them
 * in the fragment's fields and wires the two buttons to its click methods; unbind undoes all of
 * it. The fragment's view fields hold views only between these two calls.
 */
package com.melnevia.screens.authorization.signup.gif_example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class GifExampleFragment_ViewBinding implements Unbinder {
  private GifExampleFragment target;

  private View fireUpGifBoothView;

  private View skipStepView;

  @UiThread
  public GifExampleFragment_ViewBinding(final GifExampleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mSamplePhoto1ViewGroup = Utils.findRequiredViewAsType(source, R.id.sample_photo_1, "field 'mSamplePhoto1ViewGroup'", ViewGroup.class);
    target.mSamplePhoto2ViewGroup = Utils.findRequiredViewAsType(source, R.id.sample_photo_2, "field 'mSamplePhoto2ViewGroup'", ViewGroup.class);
    target.mProfilePicSampleImageView = Utils.findRequiredViewAsType(source, R.id.profile_pic_sample, "field 'mProfilePicSampleImageView'", ImageView.class);
    // Each clickable view is also kept in a private field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.fire_up_gif_booth, "method 'onFireUpGifBooth'");
    fireUpGifBoothView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a burst of taps triggers one
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFireUpGifBooth();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_step, "method 'onSkipClicked'");
    skipStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GifExampleFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitleTextView = null;
    target.mTitleTextView = null;
    target.mSamplePhoto1ViewGroup = null;
    target.mSamplePhoto2ViewGroup = null;
    target.mProfilePicSampleImageView = null;

    // The listeners capture the fragment as target, so they are cleared as well as the fields.
    fireUpGifBoothView.setOnClickListener(null);
    fireUpGifBoothView = null;
    skipStepView.setOnClickListener(null);
    skipStepView = null;
  }
}
