/*
 * Hosts the GIF-setup flow and returns RESULT_OK when a GIF is accepted. It starts on the GIF
 * booth screen. EventBus events then move it to a countdown camera screen, then to a GIF preview,
 * and finally finish it. Each screen change is added to the back stack, so the back action can
 * step through the flow.
 */
package com.melnevia.screens.profile.redogif;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.event.SessionEvent;
import com.melnevia.screens.authorization.signup.gif_booth.GifBoothFragment;
import com.melnevia.screens.authorization.signup.gif_preview.GifPreviewFragment;
import com.melnevia.screens.authorization.signup.take_photo.TakePhotoFragment;
import com.melnevia.screens.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class SetupGifActivity extends BaseActivity {

  private static final String IS_TAKE_ANOTHER_GIF_EXTRA = "is_take_another_gif";
  @BindView(R.id.toolbar_text) TextView mTitle;

  public static void launch(Activity activity, boolean isTakeAnotherGif, int requestCode) {
    Intent launchIntent = new Intent(activity, SetupGifActivity.class);
    // Reorders an existing instance to the front instead of stacking a second one.
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    launchIntent.putExtra(IS_TAKE_ANOTHER_GIF_EXTRA, isTakeAnotherGif);
    activity.startActivityForResult(launchIntent, requestCode);
  }

  @Subscribe
  public void onAcceptGif(SessionEvent.SessionNoneEvent event) {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @OnClick(R.id.toolbar_back_btn)
  void onBackClicked() {
    // The toolbar button and the system back button both call this, so both step back through the
    // flow the same way.
    popBackStackOrFinish();
  }

  @Override
  public void onBackPressed() {
    popBackStackOrFinish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_frame_with_toolbar);
    ButterKnife.bind(this);

    mTitle.setText(R.string.profile_setup_photo);

    // When the activity is recreated, the fragment manager has already restored a fragment, so
    // adding one would create a second.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
      return;
    }
    addFragment(GifBoothFragment.newInstance(false), R.id.fragment_container);
  }

  @Subscribe
  public void onShowPreviewGif(SessionEvent.SessionEndEvent event) {
    // The flag from launch decides the preview's "take another" mode and defaults to false when it
    // is missing.
    replaceFragment(GifPreviewFragment.newInstance(false, getIntent().getBooleanExtra(IS_TAKE_ANOTHER_GIF_EXTRA, false)),
        true, R.id.fragment_container, null);
  }

  @Subscribe
  public void onStartCoundDown(SessionEvent.SessionActiveEvent event) {
    // isActive from the event is passed on as the camera screen's only argument.
    replaceFragment(TakePhotoFragment.newInstance(event.isActive()), true, R.id.fragment_container, null);
  }

}
