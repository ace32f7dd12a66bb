package io.realm;

/**
 * Accessors for the stored fields of Availability, one getter and one setter per field.
 */
public interface AvailableRealmProxyInterface {
    boolean D2();
    void L(boolean video);
    boolean G();
    void T0(boolean phone);
    boolean F();
    void Y1(boolean newChat);
    String o();
    void z(String availabilityChannelName);
    boolean k();
    void i(boolean availableNow);
    boolean d3();
    void k0(boolean busyOnPhoneCall);
    boolean A1();
    void G0(boolean busyOnVideoCall);
}
