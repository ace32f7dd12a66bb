/*
 * Wraps phone settings so that Gson nests them under a "phone" key. The reference is fixed at
 * construction and the getter returns it unchanged.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.PhoneNumberSettings;

public class PhoneHolder {
  @SerializedName("phone")
  private final PhoneNumberSettings phone;

  public PhoneHolder(PhoneNumberSettings phone) {
    this.phone = phone;
  }

  public PhoneNumberSettings getPhone() {
    return phone;
  }
}
