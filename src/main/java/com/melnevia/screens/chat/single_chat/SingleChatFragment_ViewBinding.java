/*
 * Binds the single chat fragment's toolbar, header views and action icons to its fields and click
 * handlers, after the base chat binding has bound its own views. The constructor looks up each
 * view by id and stores it on the fragment. It keeps a private reference to every view that gets a
 * click listener, and it resolves colors and a pixel size once from the view's resources. unbind
 * may be called only once: it nulls the fragment's fields, detaches every listener, then lets the
 * base class release its own bindings.
 */
package com.melnevia.screens.chat.single_chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.chat.BaseChatFragment_ViewBinding;

public class SingleChatFragment_ViewBinding extends BaseChatFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SingleChatFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the back button has no
   * fragment field and is reachable only through backButtonView.
   */
  private View userNameView;

  private View userIconView;

  private View audioCallView;

  private View videoCallView;

  private View sendGiftView;

  private View backButtonView;

  @UiThread
  public SingleChatFragment_ViewBinding(final SingleChatFragment target, View source) {
    // The base binding runs first, so base-class fields are set before this class touches the
    // fragment.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout, naming the field
    // in the message, so a layout without any of these ids fails at bind time instead of leaving a
    // null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.chat_user_name, "field 'mUserName' and method 'onUserProfileClick'");
    target.mUserName = Utils.castView(view, R.id.chat_user_name, "field 'mUserName'", TextView.class);
    userNameView = view;
    // Name and avatar both route to onUserProfileClick; the debouncing listener drops rapid
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserProfileClick();
      }
    });
    target.mOnlineIconImageView = Utils.findRequiredViewAsType(source, R.id.chat_user_online, "field 'mOnlineIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_user_icon, "field 'mUserImageView' and method 'onUserProfileClick'");
    target.mUserImageView = Utils.castView(view, R.id.chat_user_icon, "field 'mUserImageView'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_audio_call, "field 'mChatAudioCall' and method 'onCallClick'");
    target.mChatAudioCall = Utils.castView(view, R.id.chat_audio_call, "field 'mChatAudioCall'", ImageView.class);
    audioCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video_call, "field 'mChatVideoCall' and method 'makeVideoCallClicked'");
    target.mChatVideoCall = Utils.castView(view, R.id.chat_video_call, "field 'mChatVideoCall'", ImageView.class);
    videoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makeVideoCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_send_gift, "field 'mChatSendGift' and method 'onSendGiftClicked'");
    target.mChatSendGift = Utils.castView(view, R.id.chat_send_gift, "field 'mChatSendGift'", ImageView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendGiftClicked();
      }
    });
    target.mOfflineLabel = Utils.findRequiredViewAsType(source, R.id.offline_label, "field 'mOfflineLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phrend_back, "method 'onBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });

    // Colors and the avatar corner radius are copied once as ints from the layout's context, so
    // later theme or configuration changes are not picked up until a new binding is created.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCallAvailableColor = ContextCompat.getColor(context, R.color.dark_lime_green);
    target.mOffColor = ContextCompat.getColor(context, R.color.bluey_grey);
    target.mCallBusyColor = ContextCompat.getColor(context, R.color.squash);
    target.mCallArrangedColor = ContextCompat.getColor(context, R.color.material_light_green);
    target.mPrimaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 for a non-zero
    // size.
    target.mPhotoRoundedRadius = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
  }

  @Override
  public void unbind() {
    SingleChatFragment target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after they are released.
    target.mToolbar = null;
    target.mUserName = null;
    target.mOnlineIconImageView = null;
    target.mUserImageView = null;
    target.mChatAudioCall = null;
    target.mChatVideoCall = null;
    target.mChatSendGift = null;
    target.mOfflineLabel = null;

    // Removing listeners drops the references the anonymous listeners keep to the fragment.
    userNameView.setOnClickListener(null);
    userNameView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    audioCallView.setOnClickListener(null);
    audioCallView = null;
    videoCallView.setOnClickListener(null);
    videoCallView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    // The base class is released last, reversing the constructor's order.
    super.unbind();
  }
}
