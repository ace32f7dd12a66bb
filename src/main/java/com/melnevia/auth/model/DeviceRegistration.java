/*
 * Gson body that registers a device token, always tagged with the same fixed device type.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {
  /**
   * Every instance sends device_type 1. Only the token can be changed after construction.
   */
  private static final int DEVICE_TYPE = 1;
  @SerializedName("device_type")
  private final int deviceType;
  @SerializedName("device_token")
  private String deviceToken;

  public DeviceRegistration(String deviceToken) {
    this.deviceType = DEVICE_TYPE;
    this.deviceToken = deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }
}
