/*
 * Gson-mapped reply carrying one "success" flag, which is false when absent.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse {

  @SerializedName("success")
  private boolean success;

  public boolean isSuccess() {
    return success;
  }
}
