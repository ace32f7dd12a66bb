/*
 * Gson-mapped response holding one integer "count", which is zero when absent.
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

public class CountResponse {

  @SerializedName("count")
  private int count;

  public int getCount() {
    return count;
  }
}
