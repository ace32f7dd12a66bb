/*
 * Turns each connectivity-change broadcast received after register into a call to onConnected or
 * onDisconnected, reading the state from NetworkUtils rather than from the intent.
 */
package com.melnevia.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.melnevia.util.NetworkUtils;

public abstract class ConnectivityReceiver extends BroadcastReceiver {

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        // Must get the same Context used in register; Android throws IllegalArgumentException for
        // a receiver that is not registered.
        context.unregisterReceiver(this);
    }

    public abstract void onConnected();

    public abstract void onDisconnected();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkConnected()) {
            onConnected();
        } else {
            onDisconnected();
        }
    }
}
