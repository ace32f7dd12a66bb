// Stand-in for the OpenTok video host's SubscriberKit (not served here): a plain View in place of
// the remote video; the session calls its listeners.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    SubscriberListener subscriberListener;
    VideoListener videoListener;
    private final Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    /**
     * Releases nothing here, unlike the OpenTok SDK's destroy, which frees the subscriber and its
     * native resources.
     */
    public void destroy() {
    }

    public interface SubscriberListener {

        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {

        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }
}
