/*
 * Wraps one numeric id so that Gson writes it as an object with a single "id" field.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;

/**
 * Id reference
 */
public class IdRef {
  @SerializedName("id")
  private final long id;

  public IdRef(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }
}
