/*
 * Binds SearchUserCardView's child views, its profile button click and its resources in one pass,
 * and clears them again in unbind. The constructor fills view fields with required lookups, sets a
 * debounced listener on the profile button and builds the list of three secondary photo views. It
 * then reads the color, the two dimensions and the transition strings from the view's context.
 * unbind nulls the view fields and removes the listener, and it leaves the resource values in
 * place.
 */
package com.melnevia.screens.search.view.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SearchUserCardView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding was already released.
   */
  private SearchUserCardView target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View profileButtonView;

  @UiThread
  public SearchUserCardView_ViewBinding(SearchUserCardView target) {
    this(target, target);
  }

  @UiThread
  public SearchUserCardView_ViewBinding(final SearchUserCardView target, View view) {
    this.target = target;

    // Each lookup throws when the view is missing or has the wrong type.
    target.mPhotoFrame = Utils.findRequiredViewAsType(view, R.id.search_user_card_photo_frame, "field 'mPhotoFrame'", ViewGroup.class);
    target.mUserPhoto = Utils.findRequiredViewAsType(view, R.id.search_user_card_photo, "field 'mUserPhoto'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(view, R.id.search_user_card_name, "field 'mUserName'", TextView.class);
    target.mUserDescription = Utils.findRequiredViewAsType(view, R.id.search_user_card_description, "field 'mUserDescription'", TextView.class);
    target.mSkipContainer = Utils.findRequiredViewAsType(view, R.id.skip_container, "field 'mSkipContainer'", FrameLayout.class);
    target.mStarContainer = Utils.findRequiredViewAsType(view, R.id.star_container, "field 'mStarContainer'", FrameLayout.class);

    // Only a click handler is bound; no field stores this button.
    View profileButtonView = Utils.findRequiredView(view, R.id.search_user_card_profile_btn, "method 'onProfileClicked'");
    this.profileButtonView = profileButtonView;
    profileButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileClicked();
      }
    });

    // Null entries would be dropped, but all three lookups are required, so the list always has
    // three views in layout order.
    target.mSecondaryPhotos = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(view, R.id.search_user_back_photo_1, "field 'mSecondaryPhotos'", ImageView.class),
      Utils.findRequiredViewAsType(view, R.id.search_user_back_photo_2, "field 'mSecondaryPhotos'", ImageView.class),
      Utils.findRequiredViewAsType(view, R.id.search_user_back_photo_3, "field 'mSecondaryPhotos'", ImageView.class));

    // Dimensions are read as whole pixel sizes, and the strings come from the view's own context.
    Context context = view.getContext();
    Resources res = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, R.color.white_four);
    target.mElevation = res.getDimensionPixelSize(R.dimen.search_card_corner_elevation);
    target.mRadius = res.getDimensionPixelSize(R.dimen.search_card_corner_radius);
    target.mProfilePhotoTransition = res.getString(R.string.transition_profile_photo);
    target.mProfileNameTransition = res.getString(R.string.transition_profile_name);
    target.mProfileGreetingTransition = res.getString(R.string.transition_profile_greeting);
    target.mMockBackButtonTransition = res.getString(R.string.transition_profile_back_button);
    target.mStarButtonTransition = res.getString(R.string.transition_profile_star_button);
    target.mChatButtonTransition = res.getString(R.string.transition_profile_chat_button);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserCardView target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoFrame = null;
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mUserDescription = null;
    target.mSkipContainer = null;
    target.mStarContainer = null;
    target.mSecondaryPhotos = null;

    // Removing the listener keeps the button from calling into the card after the binding is
    // released.
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;
  }
}
