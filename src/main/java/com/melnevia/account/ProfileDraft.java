/*
 * Collects onboarding answers (genders, birth date, ethnicity and language lists) through setters,
 * then converts them into a UserProfile request. isComplete reports whether every value is set and
 * both lists are non-empty. buildRequest dereferences the genders and the birth date without
 * checks, so it throws if any of them is null, and callers should confirm completeness first.
 */
package com.melnevia.account;

import com.melnevia.model.Gender;
import com.melnevia.auth.model.UserProfile;
import com.melnevia.auth.model.UserProfile.BasicInfo;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ProfileDraft {

  private Date birthDate;
  private List<Ethnicity> preferences;
  private List<Language> searchFilters;
  /**
   * The defaults are MAN seeking WOMAN, so the gender checks in isComplete pass unless a setter
   * stores null.
   */
  private Gender gender = Gender.MAN;
  private Gender seekingGender = Gender.WOMAN;

  public Date getBirthDate() {
    return birthDate;
  }

  public List<Ethnicity> getPreferences() {
    return preferences;
  }

  public List<Language> getSearchFilters() {
    return searchFilters;
  }

  public Gender getSeekingGender() {
    return seekingGender;
  }

  public Gender getGender() {
    return gender;
  }

  public boolean isComplete() {
    return getGender() != null
        && getSeekingGender() != null
        && getBirthDate() != null
        && getPreferences() != null
        && getPreferences().size() > 0
        && getSearchFilters() != null
        && getSearchFilters().size() > 0;
  }

  public void setBirthDate(Date birthDate) {
    this.birthDate = birthDate;
  }

  public void setPreferences(List<Ethnicity> preferences) {
    this.preferences = preferences;
  }

  public void setSearchFilters(List<Language> searchFilters) {
    this.searchFilters = searchFilters;
  }

  public void setSeekingGender(Gender seekingGender) {
    this.seekingGender = seekingGender;
  }

  public void setGender(Gender gender) {
    this.gender = gender;
  }

  public UserProfile buildRequest() {

    // Current offset of the default time zone from UTC, converted from milliseconds to seconds;
    // for example, UTC+2 gives 7200000 ms, which becomes 7200. It reflects the daylight saving in
    // effect now, not at the birth date.
    final int offset = (TimeZone.getDefault().getOffset(new Date().getTime()) / 1000);

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getBirthDate());

    UserProfile settingsRequest = new UserProfile();

    BasicInfo basicInfo = new BasicInfo();
    basicInfo.setGender(getGender().getLiteral());
    basicInfo.setSeekingGender(getSeekingGender().getLiteral());
    basicInfo.setBirthDateYear(calendar.get(Calendar.YEAR));
    // Calendar months start at 0, so adding 1 sends January as 1 and December as 12.
    basicInfo.setBirthDateMonth((calendar.get(Calendar.MONTH) + 1));
    basicInfo.setBirthDateDay(calendar.get(Calendar.DAY_OF_MONTH));
    basicInfo.setLanguages(getSearchFilters());
    basicInfo.setEthnicities(getPreferences());
    basicInfo.setTimezoneOffsetInSeconds(offset);

    settingsRequest.setBasicInfo(basicInfo);

    return settingsRequest;
  }
}
