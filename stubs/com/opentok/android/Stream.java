// Stand-in for the OpenTok video host's Stream (not served here): a published stream, its video
// flag following the publisher; its subscribers hear when video is turned off or on.
package com.opentok.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Stream {

    final List<SubscriberKit> subscribers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean hasVideo;

    Stream(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    void setHasVideo(boolean video) {
        if (hasVideo == video) {
            return;
        }
        hasVideo = video;
        for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
            handler.post(() -> {
                if (subscriber.videoListener == null) {
                    return;
                }
                if (video) {
                    subscriber.videoListener.onVideoEnabled(subscriber, "publishVideo");
                } else {
                    subscriber.videoListener.onVideoDisabled(subscriber, "publishVideo");
                }
            });
        }
    }
}
