/*
 * Gson model pairing a numeric id with a verification code string. Both values are fixed at
 * construction and exposed through getters.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;

public class VerificationCode {
  @SerializedName("id")
  private final long id;

  @SerializedName("code")
  private final String code;

  public VerificationCode(long id, String code) {
    this.id = id;
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public long getId() {
    return id;
  }
}
