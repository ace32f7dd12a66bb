/*
 * Gson-serialized sign-up payload with an email, a password and an optional name.
 */
package com.melnevia.model.profile;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

  @SerializedName("name")
  private String name;

  @SerializedName("email")
  private final String email;

  @SerializedName("password")
  private final String password;

  public RegisterRequest(String email, String password, String name) {
    this.email = email;
    this.password = password;
    this.name = name;
  }

  /**
   * This form leaves name null, and Gson omits null fields by default, so no "name" key is sent.
   */
  public RegisterRequest(String email, String password) {
    this.email = email;
    this.password = password;
  }

  public String getEmail() {
    return email;
  }

  public String getName() {
    return name;
  }

  public String getPassword() {
    return password;
  }
}
