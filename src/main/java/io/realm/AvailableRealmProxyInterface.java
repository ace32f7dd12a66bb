/*
 * Gives the proxy layer typed access to six boolean availability and busy flags and one String
 * channel name. Each getter returns the same type its paired setter takes, and because the flags
 * are primitive boolean, only the channel name can be null.
 */
package io.realm;

/**
 * Accessors for the stored fields of Availability, one getter and one setter per field.
 */
public interface AvailableRealmProxyInterface {
    boolean realmGet$mVideo();
    void realmSet$mVideo(boolean video);
    boolean realmGet$mPhone();
    void realmSet$mPhone(boolean phone);
    boolean realmGet$mNewChat();
    void realmSet$mNewChat(boolean newChat);
    String realmGet$mAvailabilityChannelName();
    void realmSet$mAvailabilityChannelName(String availabilityChannelName);
    boolean realmGet$mAvailableNow();
    void realmSet$mAvailableNow(boolean availableNow);
    boolean realmGet$mIsBusyOnPhoneCall();
    void realmSet$mIsBusyOnPhoneCall(boolean busyOnPhoneCall);
    boolean realmGet$mIsBusyOnVideoCall();
    void realmSet$mIsBusyOnVideoCall(boolean busyOnVideoCall);
}
