/*
 * Holds the availability flags of a searched profile as Gson reads them from JSON and Realm stores
 * them: whether video, phone and new chat are offered, whether the person is available now or busy
 * on a phone or video call, and an availability channel name. The private fields are the only
 * storage, and both the public getters and the Realm accessor pairs read or write them.
 */
package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AvailableRealmProxyInterface;

import java.io.Serializable;

/**
 * Serializable matters here because SearchedUserProfile$$Parcelable writes and reads this whole
 * object with writeSerializable and readSerializable rather than field by field.
 */
public class Availability extends RealmObject implements Serializable, AvailableRealmProxyInterface {

    @SerializedName("video")
    private boolean video;

    @SerializedName("phone")
    private boolean phone;

    @SerializedName("new_chat")
    private boolean newChat;

    /**
     * This is the only reference field here, so it stays null when the response omits the key.
     */
    @SerializedName("availability_channel_name")
    private String availabilityChannelName;

    @SerializedName("available_now")
    private boolean availableNow;

    @SerializedName("busy_on_phone_call")
    private boolean busyOnPhoneCall;

    @SerializedName("busy_on_video_call")
    private boolean busyOnVideoCall;

    public Availability() {
        // A Realm proxy instance needs its object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter reads through the realmGet$ accessor below that returns the matching
     * field, rather than reading the field directly.
     */
    public boolean isVideo() {
        return realmGet$mVideo();
    }

    public boolean isPhone() {
        return realmGet$mPhone();
    }

    public boolean isNewChat() {
        return realmGet$mNewChat();
    }

    public String getAvailabilityChannelName() {
        return realmGet$mAvailabilityChannelName();
    }

    public boolean isAvailableNow() {
        return realmGet$mAvailableNow();
    }

    public boolean isBusyOnPhoneCall() {
        return realmGet$mIsBusyOnPhoneCall();
    }

    public boolean isBusyOnVideoCall() {
        return realmGet$mIsBusyOnVideoCall();
    }

    /**
     * The realmGet$/realmSet$ pairs implement the proxy interface. Their names carry an m prefix
     * that the fields lack, so trace uses by the accessor name rather than the field name.
     */
    @Override
    public boolean realmGet$mVideo() {
        return video;
    }

    @Override
    public void realmSet$mVideo(boolean video) {
        this.video = video;
    }

    @Override
    public boolean realmGet$mPhone() {
        return phone;
    }

    @Override
    public void realmSet$mPhone(boolean phone) {
        this.phone = phone;
    }

    @Override
    public boolean realmGet$mNewChat() {
        return newChat;
    }

    @Override
    public void realmSet$mNewChat(boolean newChat) {
        this.newChat = newChat;
    }

    @Override
    public String realmGet$mAvailabilityChannelName() {
        return availabilityChannelName;
    }

    @Override
    public void realmSet$mAvailabilityChannelName(String availabilityChannelName) {
        this.availabilityChannelName = availabilityChannelName;
    }

    @Override
    public boolean realmGet$mAvailableNow() {
        return availableNow;
    }

    @Override
    public void realmSet$mAvailableNow(boolean availableNow) {
        this.availableNow = availableNow;
    }

    @Override
    public boolean realmGet$mIsBusyOnPhoneCall() {
        return busyOnPhoneCall;
    }

    @Override
    public void realmSet$mIsBusyOnPhoneCall(boolean busyOnPhoneCall) {
        this.busyOnPhoneCall = busyOnPhoneCall;
    }

    @Override
    public boolean realmGet$mIsBusyOnVideoCall() {
        return busyOnVideoCall;
    }

    @Override
    public void realmSet$mIsBusyOnVideoCall(boolean busyOnVideoCall) {
        this.busyOnVideoCall = busyOnVideoCall;
    }

}
