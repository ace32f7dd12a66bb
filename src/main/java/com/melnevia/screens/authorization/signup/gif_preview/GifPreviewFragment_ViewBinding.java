/*
 * Butter Knife binding for GifPreviewFragment. The constructor finds every bound view, stores it
 * in the fragment and attaches debounced listeners that call the fragment's click handlers. It
 * also builds the filter list and reads the thumbnail dimension, and unbind nulls all of it. Views
 * that are both a field and a click target are found once and also kept in a private field here,
 * so their listener can be removed later.
 */
package com.melnevia.screens.authorization.signup.gif_preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;

public class GifPreviewFragment_ViewBinding implements Unbinder {
  private GifPreviewFragment target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener.
   */
  private View noFilterView;

  private View riseFilterView;

  private View amaroFilterView;

  private View earlyBirdFilterView;

  private View lomoFilterView;

  private View acceptGifView;

  private View rejectGifView;

  private View skipStepView;

  @UiThread
  public GifPreviewFragment_ViewBinding(final GifPreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", MelneviaProgress.class);
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.preview_gif, "field 'mPreviewImage'", ImageView.class);
    // A view that is both a field and a click target is found once and then cast to the field's
    // type. The message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.preview_no_filter, "field 'mNoFilterImage' and method 'onFilterClick'");
    target.mNoFilterImage = Utils.castView(view, R.id.preview_no_filter, "field 'mNoFilterImage'", ImageView.class);
    noFilterView = view;
    // All five thumbnails share onFilterClick, which tells them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_rise_filter, "field 'mMonoFilterImage' and method 'onFilterClick'");
    target.mMonoFilterImage = Utils.castView(view, R.id.preview_rise_filter, "field 'mMonoFilterImage'", ImageView.class);
    riseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_amaro_filter, "field 'mVintageFilterImage' and method 'onFilterClick'");
    target.mVintageFilterImage = Utils.castView(view, R.id.preview_amaro_filter, "field 'mVintageFilterImage'", ImageView.class);
    amaroFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_early_bird_filter, "field 'mSpringFilterImage' and method 'onFilterClick'");
    target.mSpringFilterImage = Utils.castView(view, R.id.preview_early_bird_filter, "field 'mSpringFilterImage'", ImageView.class);
    earlyBirdFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_lomo_filter, "field 'mSummerFilterImage' and method 'onFilterClick'");
    target.mSummerFilterImage = Utils.castView(view, R.id.preview_lomo_filter, "field 'mSummerFilterImage'", ImageView.class);
    lomoFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_gif, "field 'mAcceptGifButton' and method 'onAcceptGif'");
    // mAcceptGifButton is typed View, so no cast is needed.
    target.mAcceptGifButton = view;
    acceptGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptGif();
      }
    });
    view = Utils.findRequiredView(source, R.id.reject_gif, "field 'mRejectButton' and method 'onRejectGif'");
    target.mRejectButton = view;
    rejectGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRejectGif();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_step, "field 'mSkipButton' and method 'onSkipStepClicked'");
    // mSkipButton is a TextView field, so the view is cast before it is stored.
    target.mSkipButton = Utils.castView(view, R.id.skip_step, "field 'mSkipButton'", TextView.class);
    skipStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipStepClicked();
      }
    });
    // The same five views are looked up again. The list keeps the @BindViews order that
    // setControlsEnabled and the deselect loop in onFilterClick iterate over.
    target.mFilters = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.preview_no_filter, "field 'mFilters'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.preview_rise_filter, "field 'mFilters'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.preview_amaro_filter, "field 'mFilters'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.preview_early_bird_filter, "field 'mFilters'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.preview_lomo_filter, "field 'mFilters'", ImageView.class));
    // Resolved in pixels at bind time from the view's context; for example, a 60dp dimension on a
    // 2.0-density screen gives 120.
    target.mPreviewSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.filter_preview_photo_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifPreviewFragment target = this.target;
    // Stops a second unbind, which would otherwise dereference the listener views it has already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.mProgress = null;
    target.mPreviewImage = null;
    target.mNoFilterImage = null;
    target.mMonoFilterImage = null;
    target.mVintageFilterImage = null;
    target.mSpringFilterImage = null;
    target.mSummerFilterImage = null;
    target.mAcceptGifButton = null;
    target.mRejectButton = null;
    target.mSkipButton = null;
    target.mFilters = null;

    // Each listener captures the fragment as target, so it is detached before the reference is
    // dropped.
    noFilterView.setOnClickListener(null);
    noFilterView = null;
    riseFilterView.setOnClickListener(null);
    riseFilterView = null;
    amaroFilterView.setOnClickListener(null);
    amaroFilterView = null;
    earlyBirdFilterView.setOnClickListener(null);
    earlyBirdFilterView = null;
    lomoFilterView.setOnClickListener(null);
    lomoFilterView = null;
    acceptGifView.setOnClickListener(null);
    acceptGifView = null;
    rejectGifView.setOnClickListener(null);
    rejectGifView = null;
    skipStepView.setOnClickListener(null);
    skipStepView = null;
  }
}
