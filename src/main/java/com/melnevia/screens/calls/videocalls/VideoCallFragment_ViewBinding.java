/*
 * Connects VideoCallFragment to its inflated layout. The constructor looks up each view under the
 * given source by resource id and stores it into the fragment's fields. It wires five buttons to
 * fragment methods through debounced click listeners, then reads one dimension and two strings
 * from the source's resources. It keeps its own references to the clickable views so that unbind
 * can detach their listeners later. The constructor is marked for the UI thread and needs the
 * layout to already exist. unbind nulls the fragment's view fields and can be called at most once,
 * because a second call throws.
 */
package com.melnevia.screens.calls.videocalls;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class VideoCallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VideoCallFragment target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can clear their
   * listeners, including the end-call view, which has no target field.
   */
  private View micButtonView;

  private View videoButtonView;

  private View chatButtonView;

  private View switchCamButtonView;

  private View endCallButtonView;

  @UiThread
  public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the view to the given class.
    // The quoted description is what ButterKnife reports if the view is absent or of another type,
    // so a layout missing one of these ids fails here rather than later with a null field.
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.video_call_chat_container, "field 'mChatContainer'", FrameLayout.class);
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.video_call_base_view_container_with_control, "field 'mBaseContainer'", LinearLayout.class);
    target.mVideoPreviewContainer = Utils.findRequiredViewAsType(source, R.id.video_call_base_view_container, "field 'mVideoPreviewContainer'", FrameLayout.class);
    target.mControlPanel = Utils.findRequiredViewAsType(source, R.id.video_call_control_panel, "field 'mControlPanel'", LinearLayout.class);
    target.mSeekerAvatar = Utils.findRequiredViewAsType(source, R.id.video_call_seeker_avatar, "field 'mSeekerAvatar'", ImageView.class);
    target.mPublisherViewContainer = Utils.findRequiredViewAsType(source, R.id.video_call_seeker_preview, "field 'mPublisherViewContainer'", FrameLayout.class);
    target.mSubscriberViewContainer = Utils.findRequiredViewAsType(source, R.id.video_call_speaker_view, "field 'mSubscriberViewContainer'", FrameLayout.class);
    target.mSpeakerImageBackground = Utils.findRequiredViewAsType(source, R.id.video_call_speaker_image_background, "field 'mSpeakerImageBackground'", ImageView.class);
    // No class is given here, so any View type satisfies this field; the same holds for
    // mAnimCircles below.
    target.mColorBackground = Utils.findRequiredView(source, R.id.video_call_speaker_background, "field 'mColorBackground'");
    target.mNoVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_call_no_video_container, "field 'mNoVideoContainer'", LinearLayout.class);
    target.mSpeakerImage = Utils.findRequiredViewAsType(source, R.id.video_call_speaker_image, "field 'mSpeakerImage'", ImageView.class);
    target.mSpeakerName = Utils.findRequiredViewAsType(source, R.id.video_call_speaker_name, "field 'mSpeakerName'", TextView.class);
    target.mRefillContainer = Utils.findRequiredViewAsType(source, R.id.video_call_refill_container, "field 'mRefillContainer'", LinearLayout.class);
    target.mRefillTitle = Utils.findRequiredViewAsType(source, R.id.video_call_refill_title, "field 'mRefillTitle'", TextView.class);
    target.mRefillDescription = Utils.findRequiredViewAsType(source, R.id.video_call_refill_description, "field 'mRefillDescription'", TextView.class);
    target.mCallingViews = Utils.findRequiredViewAsType(source, R.id.video_call_calling_container, "field 'mCallingViews'", LinearLayout.class);
    target.mAnimCircles = Utils.findRequiredView(source, R.id.call_animation_circles_view, "field 'mAnimCircles'");
    target.mCallingTitle = Utils.findRequiredViewAsType(source, R.id.video_call_calling_title, "field 'mCallingTitle'", TextView.class);
    target.mSeekerName = Utils.findRequiredViewAsType(source, R.id.video_call_seeker_name, "field 'mSeekerName'", TextView.class);
    target.mSpeakerNameCalling = Utils.findRequiredViewAsType(source, R.id.video_call_speaker_name_calling, "field 'mSpeakerNameCalling'", TextView.class);
    // Each button is looked up once as a plain View, so the same reference can be cast into the
    // target field, kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.video_call_mic_btn, "field 'mMicButton' and method 'onMicOrVideoClick'");
    target.mMicButton = Utils.castView(view, R.id.video_call_mic_btn, "field 'mMicButton'", ImageButton.class);
    micButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still inside its
    // debounce window, so a double tap does not run the fragment handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicOrVideoClick(v);
      }
    });
    // Mic and video share onMicOrVideoClick, so the view passed in is the only thing that tells
    // the handler which button was tapped.
    view = Utils.findRequiredView(source, R.id.video_call_video_btn, "field 'mVideoButton' and method 'onMicOrVideoClick'");
    target.mVideoButton = Utils.castView(view, R.id.video_call_video_btn, "field 'mVideoButton'", ImageButton.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicOrVideoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_call_chat_btn, "field 'mChatButton' and method 'onChatClicked'");
    target.mChatButton = Utils.castView(view, R.id.video_call_chat_btn, "field 'mChatButton'", ImageButton.class);
    chatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClicked(v);
      }
    });
    // onSwitchCam and onEndCallClicked take no argument, so the clicked view is not passed on to
    // them.
    view = Utils.findRequiredView(source, R.id.video_call_switch_cam_btn, "field 'mSwitchCamButton' and method 'onSwitchCam'");
    target.mSwitchCamButton = Utils.castView(view, R.id.video_call_switch_cam_btn, "field 'mSwitchCamButton'", ImageButton.class);
    switchCamButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchCam();
      }
    });
    // End call binds only a method and assigns no target field, so unbind has no field to null for
    // it but still clears its listener.
    view = Utils.findRequiredView(source, R.id.video_call_end_call_btn, "method 'onEndCallClicked'");
    endCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked();
      }
    });
    // Resources are read through the source view's context, so the values follow that context's
    // configuration: density for the pixel radius and locale for the strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels for the current density; for example, 8dp at
    // density 2.0 gives 16.
    target.mRoundedImageRadius = res.getDimensionPixelSize(R.dimen.user_image_rounded_radius);
    target.mSeekerRefillTitle = res.getString(R.string.video_call_refill_seeker_title);
    target.mSpeakerRefillDescription = res.getString(R.string.video_call_refill_speaker_description);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a second call fail fast with
    // IllegalStateException.
    VideoCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the radius and the two strings stay on the fragment, since they
    // are an int and Strings rather than views.
    target.mChatContainer = null;
    target.mBaseContainer = null;
    target.mVideoPreviewContainer = null;
    target.mControlPanel = null;
    target.mSeekerAvatar = null;
    target.mPublisherViewContainer = null;
    target.mSubscriberViewContainer = null;
    target.mSpeakerImageBackground = null;
    target.mColorBackground = null;
    target.mNoVideoContainer = null;
    target.mSpeakerImage = null;
    target.mSpeakerName = null;
    target.mRefillContainer = null;
    target.mRefillTitle = null;
    target.mRefillDescription = null;
    target.mCallingViews = null;
    target.mAnimCircles = null;
    target.mCallingTitle = null;
    target.mSeekerName = null;
    target.mSpeakerNameCalling = null;
    target.mMicButton = null;
    target.mVideoButton = null;
    target.mChatButton = null;
    target.mSwitchCamButton = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise keep it reachable from the view.
    micButtonView.setOnClickListener(null);
    micButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    switchCamButtonView.setOnClickListener(null);
    switchCamButtonView = null;
    endCallButtonView.setOnClickListener(null);
    endCallButtonView = null;
  }
}
