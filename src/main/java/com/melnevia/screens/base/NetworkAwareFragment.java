/*
 * Listens for connectivity broadcasts between onStart and onStop. A lost connection calls refresh,
 * and a regained one posts an internet-appeared event on the default EventBus. The sticky
 * broadcast delivered at registration is ignored, so only changes after start trigger either path.
 * Subclasses can turn the receiver off.
 */
package com.melnevia.screens.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melnevia.event.Event;
import com.melnevia.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public abstract class NetworkAwareFragment extends ButterKnifeFragment {

  protected void onNetworkConnected() {
    EventBus.getDefault().post(new Event.InternetAppearEvent());
  }

  @Override
  public void onStart() {
    super.onStart();
    // isNetworkReceiverEnabled must give the same answer in onStop, since unregistering a receiver
    // that was never registered throws IllegalArgumentException.
    if (isNetworkReceiverEnabled()) {
      getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
  }

  @Override
  public void onStop() {
    if (isNetworkReceiverEnabled()) {
      getContext().unregisterReceiver(networkReceiver);
    }
    super.onStop();
  }

  private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Registering for this action replays the last sticky broadcast at once; skipping it keeps
      // the current state from being treated as a fresh change.
      if (isInitialStickyBroadcast()) {
        Timber.i("Ignore sticky network change event");
        return;
      }

      if (!NetworkUtils.isNetworkConnected()) {
        refresh();
      } else {
        onNetworkConnected();
      }
    }
  };

  protected boolean isNetworkReceiverEnabled() {
    return true;
  }
}
