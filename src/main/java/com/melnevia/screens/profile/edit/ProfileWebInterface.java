/*
 * Exposes three methods to the page's JavaScript under the name profileView. Two of them pass
 * requests to the owning screen, and the third posts a search-open event.
 */
package com.melnevia.screens.profile.edit;

import android.webkit.JavascriptInterface;

import com.melnevia.event.SearchEvent;

import org.greenrobot.eventbus.EventBus;

class ProfileWebInterface {

  private final Listener listener;

  ProfileWebInterface(Listener listener) {
    this.listener = listener;
  }

  /**
   * WebView calls JavascriptInterface methods on its own background thread, not the main thread.
   */
  @JavascriptInterface
  public void redoGif() {
    listener.onRedoGifRequested();
  }

  @JavascriptInterface
  public void redoGifAnother() {
    listener.onRedoGifAnotherRequested();
  }

  @JavascriptInterface
  public void seeMyMatches() {
    EventBus.getDefault().post(new SearchEvent.OpenSearchEvent(true));
  }

  interface Listener {
    void onRedoGifRequested();

    void onRedoGifAnotherRequested();
  }

}
