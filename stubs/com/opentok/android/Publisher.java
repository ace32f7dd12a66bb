// Stand-in for the OpenTok video host's Publisher (not served here): no camera, so preview and
// camera switching have nothing to act on.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    private Publisher(Context context, boolean audioTrack, boolean videoTrack) {
        super(context, audioTrack, videoTrack);
    }

    public void startPreview() {
    }

    public void cycleCamera() {
    }

    public enum CameraCaptureResolution {
        HIGH
    }

    public enum CameraCaptureFrameRate {
        FPS_15
    }

    public static class Builder {

        private final Context context;
        private boolean audioTrack = true;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder audioTrack(boolean audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        /**
         * Ignored here, as is frameRate below; OpenTok sets the camera capture resolution from it.
         */
        public Builder resolution(CameraCaptureResolution resolution) {
            return this;
        }

        public Builder frameRate(CameraCaptureFrameRate frameRate) {
            return this;
        }

        public Publisher build() {
            return new Publisher(context, audioTrack, videoTrack);
        }
    }
}
