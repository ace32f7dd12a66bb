/*
 * An immutable row of rank data. Gson maps its fields to the JSON keys is_selected, rank, bid,
 * name and age.
 */
package com.melnevia.screens.promotion.leaderboard;

import com.google.gson.annotations.SerializedName;

class RankEntry {
  @SerializedName("is_selected") private final boolean selected;
  @SerializedName("rank") private final int rank;
  /**
   * bid is a float, so amounts carry binary rounding.
   */
  @SerializedName("bid") private final float bid;
  @SerializedName("name") private final String name;
  @SerializedName("age") private final int age;

  public RankEntry(boolean selected, int rank, float bid, String name, int age) {
    this.selected = selected;
    this.rank = rank;
    this.bid = bid;
    this.name = name;
    this.age = age;
  }

  public int getAge() {
    return age;
  }

  public float getBid() {
    return bid;
  }

  public String getName() {
    return name;
  }

  public int getRank() {
    return rank;
  }

  public boolean isSelected() {
    return selected;
  }
}
