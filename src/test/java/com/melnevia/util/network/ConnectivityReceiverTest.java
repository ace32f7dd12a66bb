/*
 * Registers a ConnectivityReceiver subclass that records its callbacks, then sends three
 * connectivity broadcasts. The first is sent while Robolectric's default network is active, the
 * second after the active network is cleared and the third after unregistering. Broadcasts are
 * delivered on the main looper, so each send is followed by idle() to deliver it before the next
 * state change. The final assertion expects one call for each broadcast received while registered
 * and none afterwards.
 */
package com.melnevia.util.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void eachBroadcastReportsTheCurrentState() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver() {
            @Override
            public void onConnected() {
                calls.add("connected");
            }

            @Override
            public void onDisconnected() {
                calls.add("disconnected");
            }
        };
        receiver.register(context);

        // Robolectric starts with an active network, so this first broadcast reports connected.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With the active network info cleared, the next broadcast finds no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        receiver.unregister(context);
        // Sent after unregistering, to show that no third call is recorded.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("connected", "disconnected"), calls);
    }
}
