/*
 * Connects a BaseReminderFragment to its layout. The constructor looks up each of the six photo
 * views, gives each one a debouncing click listener that forwards to onUserPhotoClicked, and fills
 * the fragment's mUserAvatars list in slot order. The six view fields are kept only so that unbind
 * can detach those listeners later. unbind may run once: it clears the fragment's avatar list,
 * removes every listener and drops the references. Subclass bindings chain to it after clearing
 * their own state.
 */
package com.melnevia.screens.search.reminder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class BaseReminderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that detects a second unbind.
   */
  private BaseReminderFragment target;

  private View userPhotoView1;

  private View userPhotoView2;

  private View userPhotoView3;

  private View userPhotoView4;

  private View userPhotoView5;

  private View userPhotoView6;

  /**
   * Each findRequiredView call throws if the id is missing from source, so a layout lacking any of
   * the six photos fails here rather than at click time. Because the listeners are debouncing,
   * rapid repeated taps collapse into one call.
   */
  @UiThread
  public BaseReminderFragment_ViewBinding(final BaseReminderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_user_photo_1, "method 'onUserPhotoClicked'");
    userPhotoView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_user_photo_2, "method 'onUserPhotoClicked'");
    userPhotoView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_user_photo_3, "method 'onUserPhotoClicked'");
    userPhotoView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_user_photo_4, "method 'onUserPhotoClicked'");
    userPhotoView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_user_photo_5, "method 'onUserPhotoClicked'");
    userPhotoView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_user_photo_6, "method 'onUserPhotoClicked'");
    userPhotoView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUserPhotoClicked(clickedView);
      }
    });
    // The list follows ids 1 through 6, which is the order bindAvatars uses to match users by
    // index. The same views also carry the click listeners set above.
    target.mUserAvatars = Utils.listFilteringNull(new ImageView[]{
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_1, "field 'mUserAvatars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_2, "field 'mUserAvatars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_3, "field 'mUserAvatars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_4, "field 'mUserAvatars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_5, "field 'mUserAvatars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.invite_user_photo_6, "field 'mUserAvatars'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReminderFragment target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's hold on these views so they can go away with the destroyed view
    // hierarchy.
    target.mUserAvatars = null;

    // Each listener is removed before its field is nulled, so the views no longer point back at
    // the fragment.
    userPhotoView1.setOnClickListener(null);
    userPhotoView1 = null;
    userPhotoView2.setOnClickListener(null);
    userPhotoView2 = null;
    userPhotoView3.setOnClickListener(null);
    userPhotoView3 = null;
    userPhotoView4.setOnClickListener(null);
    userPhotoView4 = null;
    userPhotoView5.setOnClickListener(null);
    userPhotoView5 = null;
    userPhotoView6.setOnClickListener(null);
    userPhotoView6 = null;
  }
}
