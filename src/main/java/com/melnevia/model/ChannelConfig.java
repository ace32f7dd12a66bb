/*
 * Gson-mapped settings for a messaging subscription: a key, a channel prefix, and public, private
 * and availability channel names, exposed only through Lombok-generated getters.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class ChannelConfig {

  @SerializedName(value = "channel_prefix")
  private String channelPrefix;

  @SerializedName(value = "subscribe_key")
  private String subscribeKey;

  @SerializedName(value = "public_channel_name")
  private String publicChannelName;

  @SerializedName(value = "private_channel_name")
  private String privateChannelName;

  @SerializedName(value = "availability_channel_name")
  private String availabilityChannelName;
}
