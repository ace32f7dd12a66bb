/*
 * Connects ShowProfileFragment's fields and click handlers to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target. For
 * clickable views it also installs a DebouncingOnClickListener that forwards to the fragment's
 * handler. Those clickable views are kept in this object's fields so unbind can detach their
 * listeners. unbind may run only once, after which the fragment's view fields are null; a second
 * call throws.
 */
package com.melnevia.screens.profile.show;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.PrioritizedNestedScrollView;
import com.melnevia.view.chat.DismissibleNotificationView;

public class ShowProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls it and uses it to detect a repeated call.
   */
  private ShowProfileFragment target;

  /**
   * This and the five view fields below hold the clickable views so unbind can clear their
   * listeners; each is set once in the constructor.
   */
  private View view2131362747;

  private View view2131362756;

  private View view2131362752;

  private View view2131362751;

  private View view2131362750;

  private View view2131362745;

  @UiThread
  public ShowProfileFragment_ViewBinding(final ShowProfileFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first; the clickable views follow, each paired with its handler.
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.user_profile_coordinator_layout, "field 'mMainContainer'", CoordinatorLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.user_profile_appbar, "field 'mAppBar'", AppBarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.user_profile_nested_scroll, "field 'nestedScrollView'", PrioritizedNestedScrollView.class);
    target.mPhotosViewPager = Utils.findRequiredViewAsType(source, R.id.user_photos_viewpager, "field 'mPhotosViewPager'", ViewPager.class);
    target.mPhotosTabLayout = Utils.findRequiredViewAsType(source, R.id.user_photos_tab_layout, "field 'mPhotosTabLayout'", TabLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", MelneviaProgress.class);
    target.mNameAndAge = Utils.findRequiredViewAsType(source, R.id.user_profile_name_and_age_text, "field 'mNameAndAge'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.user_profile_description, "field 'mDescription'", TextView.class);
    target.mUserInfoTabLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_tab_layout, "field 'mUserInfoTabLayout'", TabLayout.class);
    target.mUserInfoViewPager = Utils.findRequiredViewAsType(source, R.id.user_profile_viewpager, "field 'mUserInfoViewPager'", ViewPager.class);
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.profile_manage_photos_btn, "field 'mManagePhotosImageButton' and method 'onManagePhotosClicked'");
    target.mManagePhotosImageButton = Utils.castView(view, R.id.profile_manage_photos_btn, "field 'mManagePhotosImageButton'", ImageButton.class);
    view2131362747 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagePhotosClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_status_container, "field 'mProfileStatusContainer' and method 'onProfileStatusClicked'");
    target.mProfileStatusContainer = Utils.castView(view, R.id.profile_status_container, "field 'mProfileStatusContainer'", LinearLayout.class);
    view2131362756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileStatusClicked();
      }
    });
    target.mPhotoStatusTextView = Utils.findRequiredViewAsType(source, R.id.profile_status_label, "field 'mPhotoStatusTextView'", TextView.class);
    target.mProfileStatusImageView = Utils.findRequiredViewAsType(source, R.id.profile_status_icon, "field 'mProfileStatusImageView'", ImageView.class);
    target.mForegroundView = Utils.findRequiredView(source, R.id.profile_foreground, "field 'mForegroundView'");
    view = Utils.findRequiredView(source, R.id.profile_retake_photo, "field 'mProfileRetakePhotoTextView' and method 'onRetakePhotoClicked'");
    target.mProfileRetakePhotoTextView = Utils.castView(view, R.id.profile_retake_photo, "field 'mProfileRetakePhotoTextView'", TextView.class);
    view2131362752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetakePhotoClicked();
      }
    });
    // The promotion label and the promotion button both route to onPromoteClicked.
    view = Utils.findRequiredView(source, R.id.profile_promotion_label, "field 'mPromotionNotificationTextView' and method 'onPromoteClicked'");
    target.mPromotionNotificationTextView = Utils.castView(view, R.id.profile_promotion_label, "field 'mPromotionNotificationTextView'", DismissibleNotificationView.class);
    view2131362751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_promotion_button, "field 'mPromotionButton' and method 'onPromoteClicked'");
    target.mPromotionButton = Utils.castView(view, R.id.profile_promotion_button, "field 'mPromotionButton'", TextView.class);
    view2131362750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoteClicked();
      }
    });
    // The edit button has no fragment field, only a listener, so only its view reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.profile_edit_btn, "method 'onEditProfileClicked'");
    view2131362745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowProfileFragment target = this.target;
    // Guards against a double unbind by checking for the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the old view hierarchy; showPromotionNotification
    // checks for this null on its banner field.
    target.mMainContainer = null;
    target.mAppBar = null;
    target.nestedScrollView = null;
    target.mPhotosViewPager = null;
    target.mPhotosTabLayout = null;
    target.mProgressBar = null;
    target.mNameAndAge = null;
    target.mDescription = null;
    target.mUserInfoTabLayout = null;
    target.mUserInfoViewPager = null;
    target.mManagePhotosImageButton = null;
    target.mProfileStatusContainer = null;
    target.mPhotoStatusTextView = null;
    target.mProfileStatusImageView = null;
    target.mForegroundView = null;
    target.mProfileRetakePhotoTextView = null;
    target.mPromotionNotificationTextView = null;
    target.mPromotionButton = null;

    // Listeners are removed so the views stop referencing the fragment through the anonymous
    // listener classes.
    view2131362747.setOnClickListener(null);
    view2131362747 = null;
    view2131362756.setOnClickListener(null);
    view2131362756 = null;
    view2131362752.setOnClickListener(null);
    view2131362752 = null;
    view2131362751.setOnClickListener(null);
    view2131362751 = null;
    view2131362750.setOnClickListener(null);
    view2131362750 = null;
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
  }
}
