/*
 * A bound Android service that owns two PubNub clients for realtime messages, both built from one
 * configuration and sharing one RealtimeListener. When the service is created, it reads the
 * channel configuration from ProfileManager and, if there is one, calls initialize. initialize
 * subscribes the main client to the user's private channel. Bound callers get the instance through
 * LocalBinder and call subscribe or unsubscribe. Those calls track plain channel ids in a set and
 * act only on the second client. Every channel name sent to PubNub is the configured prefix, a
 * colon, then the id. onDestroy unsubscribes the private channel first and then destroys both
 * clients.
 */
package com.melnevia.pubnub.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.melnevia.data.ProfileManager;
import com.melnevia.event.NavigationEvent;
import com.melnevia.realtime.RealtimeListener;
import com.melnevia.model.ChannelConfig;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.enums.PNReconnectionPolicy;

import io.reactivex.Completable;
import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import timber.log.Timber;

public class PubNubService extends Service {

    /**
     * Connect timeout handed to PNConfiguration in initialize.
     */
    private static final int CONNECTION_TIMEOUT = 30;

    /**
     * BIND_AUTO_CREATE starts the service if it is not running, so onCreate, and with it
     * initialize, runs before the connection receives the LocalBinder.
     */
    public static void bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PubNubService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private final LocalBinder binder = new LocalBinder();
    /**
     * Plain channel ids, without the prefix, currently subscribed on subscribeClient; subscribe
     * and unsubscribe use it to skip repeated requests.
     */
    private final Set<String> subscribedChannels = new HashSet<>();

    /**
     * Carries only the private channel; it stays null until initialize gets past the current-user
     * check.
     */
    private PubNub mainClient;
    private PubNub subscribeClient;

    /**
     * Set at the start of initialize, before the user check, so it can be non-null while both
     * clients are still null.
     */
    private ChannelConfig pubNubInfo;

    /**
     * Wraps disconnectClients in a Completable composed with
     * RxTransformers.applySchedulersCompletable(); any failure goes to a LogErrorObserver labelled
     * with the message below.
     */
    private void destroyPubNub() {
        Completable.fromAction(this::disconnectClients)
                .compose(RxTransformers.applySchedulersCompletable())
                .subscribe(new LogErrorObserver("Failed to destroy PubNub."));
    }

    private void disconnectClients() throws Exception {
        if (mainClient != null) {
            mainClient.destroy();
        }
        if (subscribeClient != null) {
            subscribeClient.destroy();
        }
    }

    /**
     * Builds the full name as prefix + ":" + channel, so prefix "p" and channel "42" become
     * "p:42". withPresence also subscribes to that channel's presence events. Without config or
     * client it only logs; subscribe() has already recorded the id by then.
     */
    private void subscribeTo(PubNub client, String channel) {
        if (pubNubInfo != null && client != null) {
            String prefix = pubNubInfo.getChannelPrefix();
            Timber.v("PubNub: subscribe to = %s:%s", prefix, channel);
            client.subscribe().channels(Collections.singletonList(prefix + ":" + channel)).withPresence().execute();
        } else {
            Timber.e("PubNubInfo is null, cannot subscribe");
        }
    }

    /**
     * Relies on pubNubInfo already being set, which initialize does before calling it.
     */
    private void subscribeToInitialChannel() {
        subscribeTo(mainClient, pubNubInfo.getPrivateChannelName());
    }

    private void unsubscribeFrom(PubNub client, String channel) {
        if (pubNubInfo != null && client != null) {
            String prefix = pubNubInfo.getChannelPrefix();
            Timber.v("PubNub: unsubscribe from = %s:%s", prefix, channel);
            client.unsubscribe()
                  .channels(Collections.singletonList(prefix + ":" + channel))
                  .execute();
        } else {
            Timber.e("PubNubInfo is null, cannot unsubscribe");
        }
    }

    private void unsubscribeCurrent() {
        if (mainClient != null && pubNubInfo != null) {
            unsubscribeFrom(mainClient, pubNubInfo.getPrivateChannelName());
        }
    }

    /**
     * Order matters: the config is stored first, then the absence of a current user posts
     * ProfileOpenedEvent and returns before any client exists. The UUID is "uuid_" plus the user
     * id, so id 1234 gives "uuid_1234". Both clients get the same listener, so events from either
     * reach one RealtimeListener built for that user.
     */
    public void initialize(ChannelConfig pubNubInfo) {
        this.pubNubInfo = pubNubInfo;

        PNConfiguration config = new PNConfiguration();
        config.setPublishKey("");
        config.setSubscribeKey(this.pubNubInfo.getSubscribeKey());
        config.setReconnectionPolicy(PNReconnectionPolicy.LINEAR);
        config.setConnectTimeout(CONNECTION_TIMEOUT);

        PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();

        if (currentUser == null) {
            EventBus.getDefault().post(new NavigationEvent.ProfileOpenedEvent());
            return;
        }

        long userId = currentUser.getId();
        config.setUuid("uuid_" + String.valueOf(userId));

        RealtimeListener realtimeListener = new RealtimeListener(userId);
        mainClient = new PubNub(config);
        mainClient.addListener(realtimeListener);

        subscribeClient = new PubNub(config);
        subscribeClient.addListener(realtimeListener);

        subscribeToInitialChannel();
    }

    /**
     * A repeated id is logged and ignored, so a channel is subscribed at most once through this
     * path.
     */
    public void subscribe(String channelId) {
        if (subscribedChannels.contains(channelId)) {
            Timber.w("Already subscribed to %s", channelId);
            return;
        }
        subscribedChannels.add(channelId);
        subscribeTo(subscribeClient, channelId);
    }

    /**
     * Only ids recorded by subscribe are unsubscribed; any other id is logged and ignored.
     */
    public void unsubscribe(String channelId) {
        if (!subscribedChannels.contains(channelId)) {
            Timber.w("Already unSubscribed from %s", channelId);
            return;
        }
        subscribedChannels.remove(channelId);
        unsubscribeFrom(subscribeClient, channelId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreate");

        // With no stored config, the service stays up with no clients, and later subscribe calls
        // only log.
        ChannelConfig channelConfig = ProfileManager.getInstance().getPubnubData();
        if (channelConfig == null) {
            return;
        }

        initialize(channelConfig);
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        // Unsubscribing from the private channel is done while mainClient is still alive, before
        // destroyPubNub tears it down.
        unsubscribeCurrent();
        destroyPubNub();
        super.onDestroy();
    }

    /**
     * Returns the outer service itself, so clients in the same process call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public PubNubService getService() {
            return PubNubService.this;
        }
    }
}
