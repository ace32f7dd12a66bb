/*
 * Pairs the edit-profile web view, which loads one URL with request headers, with its presenter,
 * which registers, loads the profile and tears down.
 */
package com.melnevia.screens.profile.edit;

import com.melnevia.mvp.Toggleable;
import com.melnevia.presenter.lifecycle.Startable;

import java.util.Map;

public interface EditProfileContract {
  interface View2 extends Toggleable {
    void loadUrl(String url, Map<String, String> headers);
  }
  interface Presenter extends Startable {
    void register();
    void loadProfile();
    void onDestroy();
  }
}
