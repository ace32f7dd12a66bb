/*
 * Decides how the edit-profile page is loaded. With no network it only asks the view to refresh;
 * otherwise it marks the view active and loads the profile URL with cookie headers. While
 * registered on EventBus, each SessionNoneEvent reloads the page, so the profile is reloaded when
 * SetupGifActivity accepts a GIF.
 */
package com.melnevia.screens.profile.edit;

import com.melnevia.event.SessionEvent;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.ServerUrls;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditProfilePresenter implements EditProfileContract.Presenter {

  /**
   * Appended to the server base URL to form the full profile address.
   */
  private static final String PROFILE_PATH = "/profile?phone=1&nav=0";

  private final EditProfileContract.View2 view;

  EditProfilePresenter(EditProfileContract.View2 view2) {
    this.view = view2;
  }

  @Override
  public void register() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void loadProfile() {
    if (!NetworkUtils.isNetworkConnected()) {
      // Returns before setActive, so no loading state is shown for an offline attempt.
      view.refresh();
      return;
    }
    view.setActive(true);
    Map<String, String> headers = NetworkUtils.getCookieHeaders();
    view.loadUrl(ServerUrls.getServerUrl() + PROFILE_PATH, headers);
  }

  @Subscribe
  public void onGifChangedEvent(SessionEvent.SessionNoneEvent event) {
    loadProfile();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * Left empty; setup is done through register and loadProfile.
   */
  @Override
  public void start() {

  }

}
