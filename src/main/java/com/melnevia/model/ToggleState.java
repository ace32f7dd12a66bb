/*
 * On/off switch value that Gson reads and writes as "on" or "off".
 */
package com.melnevia.model;

import com.google.gson.annotations.SerializedName;

public enum ToggleState {

  @SerializedName("on")
  ON,

  @SerializedName("off")
  OFF
}
