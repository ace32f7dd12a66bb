/*
 * Shows the user's profile page in a WebView and connects buttons on that page to native actions.
 * The presenter loads the page with cookie headers, and it is reloaded when the network returns.
 * After each load, injected jQuery handlers call the "profileView" JavaScript interface; the
 * interface calls back here to ask for camera permission and then start GIF setup for a result. An
 * optional section argument lets the page open straight into the quiz or the photo booth.
 */
package com.melnevia.screens.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.screens.profile.redogif.SetupGifActivity;
import com.melnevia.screens.settings.web.SettingsWebFragment;

import java.util.Map;

public class EditProfileFragment extends SettingsWebFragment
        implements EditProfileContract.View2, ProfileWebInterface.Listener {

  public static final String TAG = "EditProfileFragment";

  /**
   * Argument key for a ProfileSection. loadContent reads it with getArguments(), so the fragment
   * needs arguments, as newInstance supplies.
   */
  private static final String ARG_SECTION_TO_OPEN = "section_to_open";
  /**
   * Request codes used to match the permission result and the activity result back to the GIF
   * flow.
   */
  private static final int REQUEST_CAMERA_PERMISSION = 51;
  private static final int REQUEST_SETUP_GIF = 1;
  /**
   * These three scripts bind click handlers that call profileView methods, so they only work after
   * onViewCreated has added that interface.
   */
  private final String redoGifScript = "javascript: $(document).on('click', '.btn-redo-gif-mobile, .gif-me-bg', function(e) {"
          + "profileView.redoGif();"
          + "});";
  private final String redoGifAnotherScript = "javascript: $(document).on('click', '.btn-takeanother', function(e) {"
          + "profileView.redoGifAnother();"
          + "});";
  private final String seeMyMatchesScript = "javascript: $(document).on('click', '.personality_links .btn-primary', function(e) {"
          + "profileView.seeMyMatches();"
          + "});";
  /**
   * These three scripts simulate clicks to open one page section, and each is run only for its
   * matching ProfileSection.
   */
  private final String openQuizScript = "javascript:$(\"#anchor-quiz\").trigger(\"click\");";
  private final String openFourWordsScript = "javascript:$(\".four-words-container li:first-child a, .four-words-container button\").trigger(\"click\");";
  private final String openPhotoBoothScript = "javascript: $(\".btn-redo-gif-mobile, .gif-me-bg, .btn-takeanother\").trigger(\"click\");";
  @BindView(R.id.profile_webview) WebView mWebView;
  private EditProfileContract.Presenter presenter;
  /**
   * Remembers which page button asked for the camera, because the permission result arrives in a
   * separate callback that must pass it to SetupGifActivity.
   */
  private boolean isTakeAnotherGif;

  public static EditProfileFragment newInstance(@NonNull ProfileSection section) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_SECTION_TO_OPEN, section);
    EditProfileFragment fragment = new EditProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onNetworkConnected() {
    super.onNetworkConnected();
    // Reloads the page, since loadProfile only asked the view to refresh while the network was
    // down.
    presenter.loadProfile();
  }

  @Override
  @Nullable
  protected WebView getWebView() {
    return mWebView;
  }

  @Override
  public void loadUrl(String url, Map<String, String> headers) {
    mWebView.loadUrl(url, headers);
  }

  @Override
  protected void loadContent(WebView webView, String url) {
    // A missing section skips the click bindings as well, not only the auto-open.
    ProfileSection sectionTo = (ProfileSection) getArguments().getSerializable(ARG_SECTION_TO_OPEN);
    if (mWebView != null && sectionTo != null) {
      // Route the page's button clicks to the "profileView" JavaScript interface
      mWebView.loadUrl(redoGifAnotherScript);
      mWebView.loadUrl(redoGifScript);
      mWebView.loadUrl(seeMyMatchesScript);
      switch (sectionTo) {
        case QUIZ:
          mWebView.loadUrl(openQuizScript);
          break;
        // The argument is reset to DEFAULT so later reloads do not reopen the booth. QUIZ is not
        // reset, so each load re-triggers the quiz.
        case PHOTO_BOOTH:
          mWebView.loadUrl(openPhotoBoothScript);
          getArguments().putSerializable(ARG_SECTION_TO_OPEN, ProfileSection.DEFAULT);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onRedoGifRequested() {
    // Set before the request so the permission callback starts a fresh GIF rather than "take
    // another".
    isTakeAnotherGif = false;
    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful GIF setup pops the back stack, the same call the back button
    // makes.
    if (requestCode == REQUEST_SETUP_GIF && resultCode == Activity.RESULT_OK) {
      getFragmentManager().popBackStack();
    }
  }

  @OnClick(R.id.profile_back_btn)
  void onBackClicked() {
    getFragmentManager().popBackStack();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here rather than in onViewCreated, so the presenter exists before onViewCreated and
    // onNetworkConnected use it.
    this.presenter = new EditProfilePresenter(this);
  }

  @Override
  public void onDestroyView() {
    // Unregisters from EventBus to mirror the register call in onViewCreated, so later GIF-changed
    // events do not reload a destroyed view.
    this.presenter.onDestroy();
    super.onDestroyView();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // An empty result means the request was interrupted, so neither launching nor showing the
    // snackbar happens.
    if (grantResults.length == 0) {
      return;
    }
    switch (requestCode) {
      case REQUEST_CAMERA_PERMISSION:
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          SetupGifActivity.launch(getActivity(), isTakeAnotherGif, REQUEST_SETUP_GIF);
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
          showPermissionSnackbar(R.string.gif_setup_camera_not_granted, R.string.gif_setup_camera_permission_hint);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The interface must be added before the page loads, so that the injected scripts can reach
    // profileView.
    mWebView.addJavascriptInterface(new ProfileWebInterface(this), "profileView");
    // The presenter subscribes before the first load so it can react to GIF changes.
    this.presenter.register();
    this.presenter.loadProfile();
  }

  @Override
  public void onRedoGifAnotherRequested() {
    // This makes SetupGifActivity pass "take another" on to its GIF preview.
    isTakeAnotherGif = true;
    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_profile;
  }

}
