/*
 * Binds a NewStarsViewHolder to one inflated item_new_star row. It finds every annotated view,
 * reads the corner radius dimension, and attaches debounced click listeners for the star, ok and
 * action buttons. The holder's constructor runs this through ButterKnife.bind and then immediately
 * builds RoundedCorners from mPhotoRoundedRadius, so the radius has to be assigned here before
 * that constructor continues. unbind clears the view fields and listeners once; a second call
 * throws.
 */
package com.melnevia.screens.starred.newstars;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class NewStarsAdapter$NewStarsViewHolder_ViewBinding implements Unbinder {
  private NewStarsAdapter.NewStarsViewHolder target;

  /**
   * These three views serve both as bound fields and as click sources; they are kept so that
   * unbind can detach their listeners.
   */
  private View starButtonView;

  private View okButtonView;

  private View starActionButtonView;

  @UiThread
  public NewStarsAdapter$NewStarsViewHolder_ViewBinding(final NewStarsAdapter.NewStarsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.new_star_btn, "field 'mStarButton' and method 'onStarBtnClicked'");
    // castView checks the found view against ImageButton, so a row whose view at this id is
    // another type fails here.
    target.mStarButton = Utils.castView(view, R.id.new_star_btn, "field 'mStarButton'", ImageButton.class);
    starButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarBtnClicked();
      }
    });
    target.mMainPhoto = Utils.findRequiredViewAsType(source, R.id.new_star_user_main_photo, "field 'mMainPhoto'", ImageView.class);
    target.mPendingIcon = Utils.findRequiredViewAsType(source, R.id.new_star_pending_icon, "field 'mPendingIcon'", ImageView.class);
    target.mNameAndAge = Utils.findRequiredViewAsType(source, R.id.new_star_user_name_and_age, "field 'mNameAndAge'", TextView.class);
    target.mUserDescription = Utils.findRequiredViewAsType(source, R.id.new_star_user_description, "field 'mUserDescription'", TextView.class);
    target.mActionLabel = Utils.findRequiredViewAsType(source, R.id.new_star_user_action_label, "field 'mActionLabel'", TextView.class);
    target.mActionDate = Utils.findRequiredViewAsType(source, R.id.new_star_user_action_date, "field 'mActionDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_star_ok_btn, "field 'mOkButton' and method 'onOkClicked'");
    target.mOkButton = Utils.castView(view, R.id.new_star_ok_btn, "field 'mOkButton'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_star_action_btn, "field 'mStarActionButton' and method 'onStarActionClicked'");
    target.mStarActionButton = Utils.castView(view, R.id.new_star_action_btn, "field 'mStarActionButton'", TextView.class);
    starActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarActionClicked();
      }
    });
    target.mConfirmLabel = Utils.findRequiredViewAsType(source, R.id.new_star_action_confirm_label, "field 'mConfirmLabel'", TextView.class);
    // Three required lookups feed listFilteringNull, and none of them can be null. The list
    // therefore always holds exactly three views, which sets the loop bound in loadGifPhotos.
    target.mGifPhotos = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.new_star_user_photo_1, "field 'mGifPhotos'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.new_star_user_photo_2, "field 'mGifPhotos'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.new_star_user_photo_3, "field 'mGifPhotos'", ImageView.class));
    // Read in pixels from the item's own resources. For example, a radius dimension of 8dp becomes
    // 24 on a 3x screen.
    target.mPhotoRoundedRadius = source.getContext().getResources()
        .getDimensionPixelSize(R.dimen.new_star_main_image_rounded_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStarsAdapter.NewStarsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this mStarButton is null, which is why the holder's delayed re-enable checks for null.
    target.mStarButton = null;
    target.mMainPhoto = null;
    target.mPendingIcon = null;
    target.mNameAndAge = null;
    target.mUserDescription = null;
    target.mActionLabel = null;
    target.mActionDate = null;
    target.mOkButton = null;
    target.mStarActionButton = null;
    target.mConfirmLabel = null;
    target.mGifPhotos = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    starButtonView.setOnClickListener(null);
    starButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    starActionButtonView.setOnClickListener(null);
    starActionButtonView = null;
  }
}
