/*
 * Gson model for a user's basic profile: gender, sought gender, birth date, time zone offset,
 * ethnicities and languages. These sit in a nested object under "user_basic_info". Callers read or
 * replace that whole nested object through the outer accessors and edit its fields through plain
 * getters and setters.
 */
package com.melnevia.auth.model;

import com.google.gson.annotations.SerializedName;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;

import java.util.List;

public class UserProfile {

  @SerializedName("user_basic_info")
  private BasicInfo basicInfo;

  public BasicInfo getBasicInfo() {
    return basicInfo;
  }

  public void setBasicInfo(BasicInfo basicInfo) {
    this.basicInfo = basicInfo;
  }

  public static class BasicInfo {
    @SerializedName("gender")
    private String gender;

    @SerializedName("seeking_gender")
    private String seekingGender;

    /**
     * The birth date is stored as three separate ints with no validation, so values such as month
     * 13 are accepted. An unset part reads as 0.
     */
    @SerializedName("birth_date_year")
    private int birthDateYear;

    /**
     * The offset is a whole number of seconds, for example 7200 for a zone two hours ahead of UTC.
     */
    @SerializedName("timezone_offset_in_seconds")
    private int timezoneOffsetInSeconds;

    @SerializedName("birth_date_month")
    private int birthDateMonth;

    @SerializedName("birth_date_day")
    private int birthDateDay;

    /**
     * The JSON key is singular but holds a list. Setters store the caller's list itself, and
     * getters hand back that same list, so outside edits change this object.
     */
    @SerializedName("ethnicity")
    private List<Ethnicity> ethnicities;

    @SerializedName("languages")
    private List<Language> languages;

    public int getBirthDateDay() {
      return birthDateDay;
    }

    public void setBirthDateDay(int birthDateDay) {
      this.birthDateDay = birthDateDay;
    }

    public int getBirthDateMonth() {
      return birthDateMonth;
    }

    public void setBirthDateMonth(int birthDateMonth) {
      this.birthDateMonth = birthDateMonth;
    }

    public int getBirthDateYear() {
      return birthDateYear;
    }

    public void setBirthDateYear(int birthDateYear) {
      this.birthDateYear = birthDateYear;
    }

    public List<Ethnicity> getEthnicities() {
      return ethnicities;
    }

    public void setEthnicities(List<Ethnicity> ethnicities) {
      this.ethnicities = ethnicities;
    }

    public String getGender() {
      return gender;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    public List<Language> getLanguages() {
      return languages;
    }

    public void setLanguages(List<Language> languages) {
      this.languages = languages;
    }

    public String getSeekingGender() {
      return seekingGender;
    }

    public void setSeekingGender(String seekingGender) {
      this.seekingGender = seekingGender;
    }

    public int getTimezoneOffsetInSeconds() {
      return timezoneOffsetInSeconds;
    }

    public void setTimezoneOffsetInSeconds(int timezoneOffsetInSeconds) {
      this.timezoneOffsetInSeconds = timezoneOffsetInSeconds;
    }
  }
}
