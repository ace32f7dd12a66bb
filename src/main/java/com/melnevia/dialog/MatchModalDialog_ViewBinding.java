/*
 * Connects a MatchModalDialog to its layout. The constructor looks up each required view in
 * source, stores it in the target's fields and hooks five click handlers to the target's methods,
 * and unbind reverses all of this. The clickable views are also kept in this object's own fields,
 * because unbind needs them to remove the listeners after the target's fields are cleared. A
 * binding serves one target and can be unbound only once.
 */
package com.melnevia.dialog;

import android.content.Context;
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

public class MatchModalDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how unbind detects a second call.
   */
  private MatchModalDialog target;

  private View sendMessageView;

  private View editMessageView;

  private View photoFrameView;

  private View profileButtonView;

  private View closeView;

  @UiThread
  public MatchModalDialog_ViewBinding(MatchModalDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.mQuestionTextView = Utils.findRequiredViewAsType(source, R.id.match_modal_question, "field 'mQuestionTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.match_modal_name, "field 'mNameTextView'", TextView.class);
    target.mMelneviaProgress = Utils.findRequiredViewAsType(source, R.id.matchch_modal_progress_bar, "field 'mMelneviaProgress'", MelneviaProgress.class);
    view = Utils.findRequiredView(source, R.id.match_modal_send_message, "field 'mSendMessageTextView' and method 'onSendMessageClicked'");
    target.mSendMessageTextView = Utils.castView(view, R.id.match_modal_send_message, "field 'mSendMessageTextView'", TextView.class);
    sendMessageView = view;
    // The debouncing listener drops a repeated click that arrives before the next frame, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_modal_edit_message, "field 'mEditMessageTextView' and method 'onEditMessageClicked'");
    target.mEditMessageTextView = Utils.castView(view, R.id.match_modal_edit_message, "field 'mEditMessageTextView'", TextView.class);
    editMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditMessageClicked();
      }
    });
    target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.match_modal_photo, "field 'mUserPhoto'", ImageView.class);
    // The photo frame and the profile button both lead to onProfileClicked.
    view = Utils.findRequiredView(source, R.id.match_modal_photo_frame, "method 'onProfileClicked'");
    photoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_modal_profile_btn, "method 'onProfileClicked'");
    profileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_modal_close, "method 'onMatchModalClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchModalClose();
      }
    });
    // listFilteringNull drops null entries. All three lookups are required, so the list holds the
    // three back photos in the order 1, 2, 3.
    target.mSecondaryPhotos = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.match_modal_back_photo_1, "field 'mSecondaryPhotos'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.match_modal_back_photo_2, "field 'mSecondaryPhotos'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.match_modal_back_photo_3, "field 'mSecondaryPhotos'", ImageView.class));
    Context context = source.getContext();
    // The corner radius is read once from resources and converted to whole pixels.
    target.mRadius = context.getResources().getDimensionPixelSize(R.dimen.search_card_corner_radius);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchModalDialog target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionTextView = null;
    target.mNameTextView = null;
    target.mMelneviaProgress = null;
    target.mSendMessageTextView = null;
    target.mEditMessageTextView = null;
    target.mUserPhoto = null;
    target.mSecondaryPhotos = null;

    // Removing the listeners stops the views from holding callbacks into the target.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    editMessageView.setOnClickListener(null);
    editMessageView = null;
    photoFrameView.setOnClickListener(null);
    photoFrameView = null;
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
