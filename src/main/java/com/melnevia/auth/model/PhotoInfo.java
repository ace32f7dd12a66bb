/*
 * Gson model for a user's photos: a fixed set of up to three profile-photo strings plus a mutable
 * gif field. The set is supplied at construction and never replaced.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo {
  /**
   * Stays null until resetAnotherGif runs, because no constructor sets it.
   */
  @SerializedName("another_gif")
  private String anotherGif;

  @SerializedName("profile_photo")
  private final PhotoSet profilePhoto;

  public PhotoInfo(PhotoSet profilePhoto) {
    this.profilePhoto = profilePhoto;
  }

  public String getAnotherGif() {
    return anotherGif;
  }

  public PhotoSet getProfilePhoto() {
    return profilePhoto;
  }

  /**
   * Sets the gif value to the literal "1". This is the only way code can change the field after
   * construction.
   */
  public void resetAnotherGif() {
    anotherGif = "1";
  }

  /**
   * Its three values serialize under the keys "1", "2" and "3" in that order, so primary maps to
   * "1".
   */
  public static class PhotoSet {

    @SerializedName("1")
    private final String primary;

    @SerializedName("2")
    private final String secondary;

    @SerializedName("3")
    private final String tertiary;

    public PhotoSet(String primary, String secondary, String tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
    }

    public String getPrimary() {
      return primary;
    }

    public String getSecondary() {
      return secondary;
    }

    public String getTertiary() {
      return tertiary;
    }
  }
}
