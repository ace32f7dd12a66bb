// Stand-in for the OpenTok video host's PublisherKit (not served here): a plain View in place of
// the camera preview; the publish flags are kept and the video flag reaches its stream.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean publishVideo;
    private boolean publishAudio;

    PublisherKit(Context context, boolean audioTrack, boolean videoTrack) {
        view = new View(context);
        publishAudio = audioTrack;
        publishVideo = videoTrack;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public Stream getStream() {
        return stream;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
        if (stream != null) {
            stream.setHasVideo(publishVideo);
        }
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void destroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
