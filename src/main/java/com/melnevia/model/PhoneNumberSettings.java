/*
 * Gson-mapped phone entry holding the formatted number, a label that defaults to "Cell", and flags
 * for default, calls, texts and sending a code. Lombok supplies the getters and setters.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PhoneNumberSettings {

  @SerializedName("intl_formatted_phone_number")
  private String formattedPhoneNumber;

  @SerializedName("name")
  private String label = "Cell";

  @SerializedName("default")
  private boolean defaultPhone;

  @SerializedName("enabled_for_calls")
  private boolean enabledForCalls;

  @SerializedName("enabled_for_text")
  private boolean enabledForText;

  @SerializedName("send_code")
  private boolean sendCode;
}
