package com.melnevia.network.api_model.search.response;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.AvailableRealmProxyInterface;

import java.io.Serializable;

/**
 * Realm-stored availability flags. Also Serializable, because the profile's parcel wrapper writes
 * it with writeSerializable.
 */
public class Availability extends RealmObject implements Serializable, AvailableRealmProxyInterface {

    /**
     * A missing JSON key leaves a boolean false and the channel name null.
     */
    @SerializedName("video")
    private boolean video;

    @SerializedName("phone")
    private boolean phone;

    @SerializedName("new_chat")
    private boolean newChat;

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
     * Each public getter reads through the short-named accessor below that returns the matching
     * field, rather than reading the field directly.
     */
    public boolean isVideo() {
        return D2();
    }

    public boolean isPhone() {
        return G();
    }

    public boolean isNewChat() {
        return F();
    }

    public String getAvailabilityChannelName() {
        return o();
    }

    public boolean isAvailableNow() {
        return k();
    }

    public boolean isBusyOnPhoneCall() {
        return d3();
    }

    public boolean isBusyOnVideoCall() {
        return A1();
    }

    /**
     * These overridable accessors are the only code that touches the fields. The setters are not
     * exposed through any public method here.
     */
    @Override
    public boolean D2() {
        return video;
    }

    @Override
    public void L(boolean video) {
        this.video = video;
    }

    @Override
    public boolean G() {
        return phone;
    }

    @Override
    public void T0(boolean phone) {
        this.phone = phone;
    }

    @Override
    public boolean F() {
        return newChat;
    }

    @Override
    public void Y1(boolean newChat) {
        this.newChat = newChat;
    }

    @Override
    public String o() {
        return availabilityChannelName;
    }

    @Override
    public void z(String availabilityChannelName) {
        this.availabilityChannelName = availabilityChannelName;
    }

    @Override
    public boolean k() {
        return availableNow;
    }

    @Override
    public void i(boolean availableNow) {
        this.availableNow = availableNow;
    }

    @Override
    public boolean d3() {
        return busyOnPhoneCall;
    }

    @Override
    public void k0(boolean busyOnPhoneCall) {
        this.busyOnPhoneCall = busyOnPhoneCall;
    }

    @Override
    public boolean A1() {
        return busyOnVideoCall;
    }

    @Override
    public void G0(boolean busyOnVideoCall) {
        this.busyOnVideoCall = busyOnVideoCall;
    }

}
