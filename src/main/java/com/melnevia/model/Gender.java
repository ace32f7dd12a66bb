/*
 * Maps the one-letter codes M, F and U to constants, both for Gson and through fromLiteral.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

public enum Gender {

  @SerializedName("M")
  MAN("M"),

  @SerializedName("F")
  WOMAN("F"),

  @SerializedName("U")
  UNDEFINED("U");

  private final String mLiteral;

  Gender(String literal) {
    this.mLiteral = literal;
  }

  public String getLiteral() {
    return mLiteral;
  }

  /**
   * The match ignores case, so "m" gives MAN; null or any unknown code falls back to UNDEFINED.
   */
  public static Gender fromLiteral(String genderLiteral) {
    for (Gender v : values()) {
      if (v.getLiteral().equalsIgnoreCase(genderLiteral)) {
        return v;
      }
    }
    return UNDEFINED;
  }
}
