/*
 * Read-only Gson model of a stored profile: numeric ids, a type, body and personal attributes, a
 * timezone and timestamps. The gender fields are parsed through the Gender enum's serialized
 * codes. The birth date, ethnicity, languages and timestamps stay as raw strings, so callers parse
 * them themselves. Instances are filled only by deserialization, since there are no setters or
 * constructors.
 */
package com.melnevia.model.profile;

import com.google.gson.annotations.SerializedName;
import com.melnevia.model.Gender;

public class Profile {

  @SerializedName(value = "id")
  private long profileId;

  @SerializedName(value = "user_id")
  private long userId;

  @SerializedName(value = "profile_type")
  private String profileType;

  @SerializedName(value = "birth_date")
  private String birthDate;

  @SerializedName(value = "body_type")
  private String bodyType;

  /**
   * A code other than M, F or U deserializes to null here rather than UNDEFINED, because Gson does
   * not go through fromLiteral.
   */
  @SerializedName(value = "gender")
  private Gender gender;

  @SerializedName(value = "seeking_gender")
  private Gender seekingGender;

  @SerializedName(value = "ethnicity")
  private String ethnicity;

  @SerializedName(value = "languages")
  private String languages;

  @SerializedName(value = "timezone")
  private String timezone;

  @SerializedName(value = "created_at")
  private String createdAt;

  @SerializedName(value = "updated_at")
  private String updatedAt;

  public String getBirthDate() {
    return birthDate;
  }

  public String getBodyType() {
    return bodyType;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getEthnicity() {
    return ethnicity;
  }

  public Gender getGender() {
    return gender;
  }

  public long getProfileId() {
    return profileId;
  }

  public String getLanguages() {
    return languages;
  }

  public String getProfileType() {
    return profileType;
  }

  public Gender getSeekingGender() {
    return seekingGender;
  }

  public String getTimezone() {
    return timezone;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public long getUserId() {
    return userId;
  }
}
