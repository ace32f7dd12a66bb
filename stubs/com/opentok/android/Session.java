// Stand-in for the OpenTok video host's Session (not served here). Sessions of this process that
// share a session id see each other: a published stream reaches the others' onStreamReceived, a
// signal reaches every connected session, its sender included. Callbacks come on the main looper,
// as the host delivers them. No media flows.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {

    private static final Map<String, List<Session>> CONNECTED = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId;
    private final List<Stream> streams = new ArrayList<>();
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private Connection connection;

    private Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    /**
     * The token is never checked here, so any value connects, while OpenTok reports an invalid
     * token through onError.
     */
    public void connect(String token) {
        if (connection != null) {
            return;
        }
        connection = new Connection();
        List<Stream> present = new ArrayList<>();
        for (Session other : peers()) {
            present.addAll(other.streams);
        }
        synchronized (CONNECTED) {
            List<Session> sessions = CONNECTED.get(sessionId);
            if (sessions == null) {
                sessions = new ArrayList<>();
                CONNECTED.put(sessionId, sessions);
            }
            sessions.add(this);
        }
        handler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onConnected(this);
            }
        });
        for (Stream stream : present) {
            postStreamReceived(this, stream);
        }
    }

    public void publish(PublisherKit publisher) {
        if (!checkConnected()) {
            return;
        }
        Stream stream = new Stream(publisher.getPublishVideo());
        publisher.stream = stream;
        streams.add(stream);
        for (Session other : peers()) {
            if (other != this) {
                postStreamReceived(other, stream);
            }
        }
    }

    public void unpublish(PublisherKit publisher) {
        Stream stream = publisher.stream;
        if (stream == null || !streams.remove(stream)) {
            return;
        }
        publisher.stream = null;
        postStreamDropped(stream);
    }

    public void subscribe(SubscriberKit subscriber) {
        if (!checkConnected()) {
            return;
        }
        Stream stream = subscriber.getStream();
        stream.subscribers.add(subscriber);
        // onVideoDataReceived fires at once when the stream has video, as no frames arrive;
        // OpenTok calls it after the first video frame is decoded.
        handler.post(() -> {
            if (subscriber.subscriberListener != null) {
                subscriber.subscriberListener.onConnected(subscriber);
            }
            if (subscriber.videoListener != null && stream.hasVideo()) {
                subscriber.videoListener.onVideoDataReceived(subscriber);
            }
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        subscriber.getStream().subscribers.remove(subscriber);
    }

    /**
     * Signals travel only among sessions of this process with the same session id; OpenTok relays
     * them through its server to every client in the session.
     */
    public void sendSignal(String type, String data) {
        if (!checkConnected()) {
            return;
        }
        Connection from = connection;
        for (Session receiver : peers()) {
            handler.post(() -> {
                if (receiver.signalListener != null) {
                    receiver.signalListener.onSignalReceived(receiver, type, data, from);
                }
            });
        }
    }

    public void disconnect() {
        if (connection == null) {
            return;
        }
        for (Stream stream : streams) {
            postStreamDropped(stream);
        }
        streams.clear();
        synchronized (CONNECTED) {
            CONNECTED.get(sessionId).remove(this);
        }
        connection = null;
        handler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    private List<Session> peers() {
        synchronized (CONNECTED) {
            List<Session> sessions = CONNECTED.get(sessionId);
            return sessions == null ? new ArrayList<>() : new ArrayList<>(sessions);
        }
    }

    private boolean checkConnected() {
        if (connection != null) {
            return true;
        }
        handler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onError(this, new OpentokError("Session is not connected"));
            }
        });
        return false;
    }

    private void postStreamReceived(Session receiver, Stream stream) {
        handler.post(() -> {
            if (receiver.sessionListener != null) {
                receiver.sessionListener.onStreamReceived(receiver, stream);
            }
        });
    }

    private void postStreamDropped(Stream stream) {
        for (Session other : peers()) {
            if (other != this) {
                handler.post(() -> {
                    if (other.sessionListener != null) {
                        other.sessionListener.onStreamDropped(other, stream);
                    }
                });
            }
        }
    }

    public static class Builder {

        private final String sessionId;

        /**
         * The context and API key are ignored here, as are the options given to sessionOptions;
         * OpenTok uses the key to identify the project when connecting.
         */
        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Builder sessionOptions(SessionOptions options) {
            return this;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    public abstract static class SessionOptions {

        public boolean isCamera2Capable() {
            return true;
        }
    }

    public interface SessionListener {

        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {

        void onSignalReceived(Session session, String type, String data, Connection connection);
    }
}
