/*
 * Profile states that Gson reads from exact server strings, which mix lowercase and uppercase
 * forms. getLiteral returns the same string, and there is no lookup from text back to a constant.
 */
package com.melnevia.model.profile;

import com.google.gson.annotations.SerializedName;

public enum ProfileStatus {

  @SerializedName("profile_new")
  PROFILE_NEW("profile_new"),

  @SerializedName("undefined")
  UNDEFINED("undefined"),

  @SerializedName("PERSONAL_INFO_EMPTY")
  PERSONAL_INFO_EMPTY("PERSONAL_INFO_EMPTY"),

  @SerializedName("PHONE_EMPTY")
  PHONE_EMPTY("PHONE_EMPTY"),

  @SerializedName("GIF_EMPTY")
  GIF_EMPTY("GIF_EMPTY"),

  @SerializedName("profile_accepted_edited")
  PROFILE_ACCEPTED_EDITED("profile_accepted_edited");

  private final String mLiteral;

  ProfileStatus(String literal) {
    this.mLiteral = literal;
  }

  public String getLiteral() {
    return mLiteral;
  }
}
