/*
 * Hosts the social photo picker for one network, Facebook or Instagram, chosen by the Source
 * stored in the fragment arguments. onCreate injects the Instagram API and builds a connection
 * presenter and a media presenter for that network. onViewCreated then either shows the
 * not-connected view or, for Facebook with a saved token, hands the token straight to the media
 * presenter. The presenters call back through the view interfaces: showAccounts swaps in the album
 * list, errors open an info dialog, and setActive toggles the progress bar. An album picked from
 * that list arrives as an event bus message, received only between onResume and onPause, and
 * replaces the list with that album's photos.
 */
package com.melnevia.screens.profile.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.event.MessageEvent;
import com.melnevia.network.api.InstagramAuthApi;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.instagram.auth.AuthContract;
import com.melnevia.instagram.auth.MediaContract;
import com.melnevia.instagram.auth.model.Account;
import com.melnevia.instagram.auth.model.Source;
import com.melnevia.social.picker.facebook.FacebookAlbumsPresenter;
import com.melnevia.social.picker.facebook.FacebookLoginPresenter;
import com.melnevia.social.picker.instagram.InstagramLoginPresenter;
import com.melnevia.social.picker.instagram.InstagramPhotosPresenter;
import com.melnevia.social.picker.instagram.InstagramServiceProvider;
import com.melnevia.util.AppPrefs;
import com.melnevia.view.MelneviaProgress;
import com.melnevia.view.SocialNotConnectedView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocialPhotosRootFragment extends ButterKnifeFragment implements AuthContract.AuthView, MediaContract.MediaView {
  private static final String ARG_NETWORK_TYPE = "SOCIAL_NETWORK_TYPE";

  @BindView(R.id.progress_bar) MelneviaProgress mProgressBar;
  @BindView(R.id.social_net_not_connected) SocialNotConnectedView mSocialNotConnectedView;

  @Inject InstagramAuthApi mSocialRepository;

  private AuthContract.AuthPresenter mConnectionPresenter;
  private MediaContract.MediaPresenter mAlbumPresenter;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_root_social_photos;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // onCreate has already built the presenters for the same Source, so the setup methods can call
    // mAlbumPresenter here.
    switch (getNetworkType()) {
      case FACEBOOK:
        setupFacebook();
        break;
      case INSTAGRAM:
        setupInstagram();
        break;
    }
  }

  /**
   * Reads the value written by newInstance, so the fragment must be created through newInstance;
   * without arguments getArguments returns null.
   */
  private Source getNetworkType() {
    return (Source) getArguments().getSerializable(ARG_NETWORK_TYPE);
  }

  public static SocialPhotosRootFragment newInstance(Source type, ArrayList<String> availablePhotoIds) {
    Bundle args = new Bundle();
    SocialPhotosRootFragment fragment = new SocialPhotosRootFragment();
    args.putSerializable(ARG_NETWORK_TYPE, type);
    // This key must match the one read back in onAlbumSelect, which passes the list on to the
    // album photos screen.
    args.putStringArrayList("available_photo_ids", availablePhotoIds);
    fragment.setArguments(args);

    return fragment;
  }

  @OnClick(R.id.social_connect_btn)
  void onSocialConnectClicked() {
    // Uses the connection presenter that onCreate built for this fragment's network.
    mConnectionPresenter.launchAuthFlow(this);
  }

  private void setupInstagram() {
    mSocialNotConnectedView.setProviderName(getString(R.string.social_instagram));

    // Instagram always starts in the not-connected state here, and only the connect button starts
    // its login.
    showNotConnected();
  }

  private void setupFacebook() {
    mSocialNotConnectedView.setProviderName(getString(R.string.social_facebook));

    // A stored Facebook token lets the albums load without a new login
    String accessToken = AppPrefs.getString(getContext(), "PREF_SOCIAL_FB_TOKEN");
    if (!TextUtils.isEmpty(accessToken)) {
      mAlbumPresenter.onCodeReceived(accessToken);
    } else {
      showNotConnected();
    }
  }

  private void showNotConnected() {
    mSocialNotConnectedView.setVisibility(View.VISIBLE);
  }

  @Override public void showAuthUrl(String url) {
    // The value from the connection presenter goes to the media presenter unchanged.
    mAlbumPresenter.onCodeReceived(url);
  }

  @Override public void showAccounts(List<Account> accounts) {
    mSocialNotConnectedView.setVisibility(View.GONE);

    // Stays empty when the Source is neither FACEBOOK nor INSTAGRAM.
    String type = "";
    Source networkType = getNetworkType();
    if (networkType == Source.FACEBOOK) {
      type = getString(R.string.facebook);
    } else if (networkType == Source.INSTAGRAM) {
      type = getString(R.string.social_instagram);
    }

    // commitAllowingStateLoss lets the swap go through even if the callback arrives after state
    // was saved, at the cost of losing it on restore; addToBackStack lets back pop the album list
    // off the child stack.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.social_photo_fragment_container, SocialAlbumsFragment.newInstance(accounts, type))
        .addToBackStack(null)
        .commitAllowingStateLoss();
  }

  @Override public void showError(String message) {
    InfoDialog.newInstance(getString(R.string.error), message).show(getFragmentManager(), null);
  }

  @Override public void setActive(boolean active) {
    mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
  }

  @Override public void showErrorMessage(int messageResId) {
    // Resolves the resource and shows it in the same error dialog as showError.
    showMessage2(getString(messageResId));
  }

  @Override public void showMessage2(String message) {
    InfoDialog.newInstance(getString(R.string.error), message).show(getFragmentManager(), null);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the connection presenter can handle the reply to the auth flow it launched.
    mConnectionPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before the switch, because the Instagram login presenter takes
    // mSocialRepository.
    AndroidSupportInjection.inject(this);
    switch (getNetworkType()) {
      case FACEBOOK:
        mConnectionPresenter = new FacebookLoginPresenter(this);
        mAlbumPresenter = new FacebookAlbumsPresenter(this);
        break;
      case INSTAGRAM:
        InstagramServiceProvider serviceProvider = new InstagramServiceProvider();
        mConnectionPresenter = new InstagramLoginPresenter(mSocialRepository, this);
        mAlbumPresenter = new InstagramPhotosPresenter(serviceProvider, this);
        break;
    }
  }

  /**
   * Each selection pushes the chosen album's photos with slide animations onto the child back
   * stack, so back returns to the album list; the available photo ids from the arguments are
   * passed along.
   */
  @Subscribe public void onAlbumSelect(MessageEvent.ConversationItemEvent event) {
    getChildFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
        .replace(R.id.social_photo_fragment_container, SocialAlbumPhotosFragment.newInstance(event.getConversation(), getArguments().getStringArrayList("available_photo_ids")))
        .addToBackStack(null)
        .commit();
  }

  @Override public void onDestroyView() {
    // Presenters are disposed before super, while the view they call back into still exists.
    mConnectionPresenter.dispose();
    mAlbumPresenter.dispose();
    super.onDestroyView();
  }

  @Override public void onPause() {
    EventBus.getDefault().unregister(this);
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    // Registered only while resumed, so album selections posted while paused are not delivered to
    // this fragment.
    EventBus.getDefault().register(this);
  }
}
