/*
 * Builds the body for starting a video call to one receiver, with its two flags sent as strings
 * rather than booleans.
 */
package com.melnevia.video.request;

import com.google.gson.annotations.SerializedName;

public class VideoCallRequest {

    @SerializedName("ios")
    private String iosFlag = "1";

    @SerializedName("receiver_id")
    private long receiverId;

    @SerializedName("terminate_other_video_calls")
    private String terminateOtherVideoCalls;

    /**
     * The only constructor replaces the "1" default with isIos, so a null argument leaves the ios
     * key null, and Gson with default settings then omits it.
     */
    public VideoCallRequest(long userId, String flag, String isIos){
        receiverId = userId;
        terminateOtherVideoCalls = flag;
        iosFlag = isIos;
    }

    public void setIosFlag(String iosFlag) {
        this.iosFlag = iosFlag;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public void setTerminateOtherVideoCalls(String terminateOtherVideoCalls) {
        this.terminateOtherVideoCalls = terminateOtherVideoCalls;
    }
}
