/*
 * Implements the filter presenter by turning UI choices into enum values on one request builder:
 * ordinal index sets become enum lists, and checkbox flags become approach styles and available
 * statuses. applyFilters first checks the network, and loadFilters turns the saved JSON back into
 * display values for the view. resetFilters instead fills the view from the repository's cached
 * SearchPreferences, using fixed fallbacks for values at or below zero. Neither loadFilters nor
 * resetFilters writes to the builder, so the view's values reach the request only through the
 * setters.
 */
package com.melnevia.screens.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.melnevia.MelneviaApplication;
import com.melnevia.search.model.SearchRepository;
import com.melnevia.network.api_model.search.ApproachStyle;
import com.melnevia.network.api_model.search.lookup.AvailableStatus;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.network.api_model.search.response.SearchPreferences;
import com.melnevia.util.AppPrefs;
import com.melnevia.util.NetworkUtils;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Collects filter choices in one FilterSearchParametersRequest builder that lives as long as the
 * presenter. Each setter replaces its own part, and applyFilters saves the built request as JSON
 * for loadFilters.
 */
class FilterPresenter implements FilterContract.Presenter {

  /**
   * Fallback age range used by resetFilters when a cached bound is zero or negative; for example,
   * a cached minimum of 0 shows 19.
   */
  private static final int DEFAULT_MIN_AGE = 19;
  private static final int DEFAULT_MAX_AGE = 30;

  /**
   * Fallback bounds for both the phone and video minute ranges, applied the same way as the age
   * fallbacks.
   */
  private static final int DEFAULT_MIN_MINUTES = 8;
  private static final int DEFAULT_MAX_MINUTES = 40;

  private final FilterContract.View view;
  private final Gson gson;
  private final FilterSearchParametersRequest.Builder searchBuilder;

  FilterPresenter(@NonNull final FilterContract.View view) {
    this.view = view;
    searchBuilder = FilterSearchParametersRequest.builder();
    gson = new Gson();
  }

  @Override
  public void setAgeRange(final int minAge, final int maxAge) {
    // Both bounds are stored as given, with no ordering check here.
    searchBuilder.minAge(minAge).maxAge(maxAge);
  }

  @Override
  public void applyFilters() {
    // When offline, nothing is built or saved, and the view gets the error instead of
    // onFiltersApplied.
    if (!NetworkUtils.isNetworkConnected()) {
      view.showNetworkError();
      return;
    }
    // The JSON is stored under the same preference key that loadFilters reads.
    final FilterSearchParametersRequest request = searchBuilder.build();
    //Save to cache
    AppPrefs.putString(MelneviaApplication.getInstance(), "PREF_SEARCH_FILTERS", gson.toJson(request));
    view.onFiltersApplied();
  }

  @Override
  public void setEthnicities(final Set<Integer> ethnicityIndices) {
    // Keeps the Ethnicity constants whose ordinal is in the set, in declaration order. An index
    // with no matching constant is ignored, and an empty set gives an empty list.
    final ImmutableList ethnicities =
        FluentIterable
            .from(Ethnicity.values())
            .filter(ethnicity -> ethnicityIndices.contains(ethnicity.ordinal()))
            .toList();
    // Clearing first makes each call replace the earlier selection rather than add to it.
    searchBuilder.clearEthnicities();
    searchBuilder.ethnicities(Lists.newArrayList(ethnicities));
  }

  @Override
  public void setMinutesRanges(final int phoneMin, final int phoneMax, int videoMin, int videoMax) {
    // The phone and video minute ranges are stored in the request's price fields.
    searchBuilder.minPhonePrice(phoneMin).minVideoPrice(videoMin).maxPhonePrice(phoneMax).maxVideoPrice(videoMax);
  }

  @Override
  public void resetFilters() {
    // Reset reads the repository cache, not the saved preference, so it can differ from what
    // loadFilters would show.
    SearchPreferences defaultSearchParameters =
        SearchRepository.getInstance().getCachedFilters();

    // With no cache, an empty SearchPreferences stands in; any of its numbers at or below zero map
    // to the fallback constants below.
    if (defaultSearchParameters == null) {
      Timber.w("defaultSearchParameters null!");
      defaultSearchParameters = new SearchPreferences();
    }

    final int defaultMinAge = defaultSearchParameters.getMinAge();
    final int defaultMaxAge = defaultSearchParameters.getMaxAge();
    final int defaultMinPhoneRate = defaultSearchParameters.getMinPhonePrice();
    final int defaultMaxPhoneRate = defaultSearchParameters.getMaxPhonePrice();
    final int defaultMinVideoRate = defaultSearchParameters.getMinVideoPrice();
    final int defaultMaxVideoRate = defaultSearchParameters.getMaxVideoPrice();
    final Set<ApproachStyle> relationshipSpeed = defaultSearchParameters.getRelationshipSpeeds();

    // Each bound falls back independently; for example, cached values 0 and 45 show the range 19
    // to 45.
    view.showAgeRange(
        defaultMinAge <= 0 ? DEFAULT_MIN_AGE : defaultMinAge,
        defaultMaxAge <= 0 ? DEFAULT_MAX_AGE : defaultMaxAge);
    // Sort order is always reset to this value, whatever the cache holds.
    view.showSortBy(SortOrder.MELNEVIA_FORMULA);

    // A null or empty speed set shows an empty selection, unchecking every approach.
    if (relationshipSpeed != null && !relationshipSpeed.isEmpty()) {
      // Converts the styles to ordinals because the view works with index sets.
      final ImmutableSet checkIndices =
          FluentIterable.from(defaultSearchParameters.getRelationshipSpeeds())
              .transform(Enum::ordinal)
              .toSet();
      view.showRelationshipApproaches(checkIndices);
    } else {
      view.showRelationshipApproaches(new HashSet<>());
    }

    view.showPhoneMinutesRange(
        defaultMinPhoneRate <= 0 ? DEFAULT_MIN_MINUTES : defaultMinPhoneRate,
        defaultMaxPhoneRate <= 0 ? DEFAULT_MAX_MINUTES : defaultMaxPhoneRate);
    view.showVideoMinutesRange(
        defaultMinVideoRate <= 0 ? DEFAULT_MIN_MINUTES : defaultMinVideoRate,
        defaultMaxVideoRate <= 0 ? DEFAULT_MAX_MINUTES : defaultMaxVideoRate);
    // Ethnicities and languages are cleared, and availability shows both boxes off with a count of
    // 1. This is the same as loadFilters shows for a request saved with neither box checked, since
    // setAvailabilities always adds one status.
    view.showEthnicities(new HashSet<>());
    view.showLanguages(new HashSet<>());
    view.showAvailability(false, false, 1);
  }

  @Override
  public void setRelationshipApproaches(boolean slow, boolean normal, boolean dive) {
    // The list is cleared first, then each true flag adds its style, so all false leaves no speed.
    searchBuilder.clearRelationshipSpeeds();
    if (slow) {
      searchBuilder.relationshipSpeed(ApproachStyle.SLOW_AND_STEADY);
    }
    if (normal) {
      searchBuilder.relationshipSpeed(ApproachStyle.NORMAL);
    }
    if (dive) {
      searchBuilder.relationshipSpeed(ApproachStyle.DIVE_RIGHT_IN);
    }
  }

  @Override
  @Deprecated
  public void start() {
    // don't do anything
  }

  @Override
  public void setAvailabilities(boolean phoneChecked, boolean videoChecked) {
    // NEW_CHAT is added on every call, so the saved set size is one plus the boxes checked; for
    // example, phone and video give 3.
    searchBuilder.clearAvailableStatuses().availableStatus(AvailableStatus.NEW_CHAT);
    if (phoneChecked) {
      searchBuilder.availableStatus(AvailableStatus.PHONE);
    }
    if (videoChecked) {
      searchBuilder.availableStatus(AvailableStatus.VIDEO);
    }
  }

  @Override
  public void setLanguages(final Set<Integer> languageIndices) {
    // Uses the same ordinal filter as setEthnicities, applied to Language constants.
    final ImmutableList languages =
        FluentIterable
            .from(Language.values())
            .filter(lang -> languageIndices.contains(lang.ordinal()))
            .toList();
    searchBuilder.clearLanguages();
    // The language list replaces any earlier one because it was cleared just above.
    searchBuilder.languages(Lists.newArrayList(languages));
  }

  @Override
  public void setSortBy(final SortOrder searchFormula) {
    // A null order is passed through; loadFilters later shows MELNEVIA_FORMULA when the saved sort
    // is missing.
    searchBuilder.sortBy(searchFormula);
  }

  /**
   * Loads the saved filter settings, or the defaults when none are saved.
   */
  @Override
  public void loadFilters() {
    // This is the same key applyFilters writes.
    final String filter = AppPrefs.getString(MelneviaApplication.getInstance(), "PREF_SEARCH_FILTERS");
    // An absent or empty value, as before any apply, falls back to resetFilters.
    if (TextUtils.isEmpty(filter)) {
      resetFilters();
      return;
    }
    // Saved ranges are shown exactly as stored, without the fallback substitution that
    // resetFilters applies.
    final FilterSearchParametersRequest request = gson.fromJson(filter, FilterSearchParametersRequest.class);

    // Set age range
    view.showAgeRange(request.getMinAge(), request.getMaxAge());

    // Set sort by
    final SortOrder sortBy = request.getSortBy();
    // A sort order missing from the saved JSON falls back to MELNEVIA_FORMULA.
    view.showSortBy(sortBy == null ? SortOrder.MELNEVIA_FORMULA : sortBy);

    // Set ethnicity
    final ImmutableList ethnicity =
        FluentIterable
            .from(request.getEthnicities())
            .transform(Enum::ordinal)
            .toList();
    view.showEthnicities(new HashSet<>(ethnicity));

    // Set relationship approach
    final ImmutableSet approaches =
        FluentIterable
            .from(request.getRelationshipSpeeds())
            .transform(Enum::ordinal)
            .toSet();
    view.showRelationshipApproaches(approaches);

    // Set language
    final ImmutableList languages =
        FluentIterable
            .from(request.getLanguages())
            .transform(Enum::ordinal)
            .toList();
    view.showLanguages(new HashSet<>(languages));

    // Set availability
    final Set<AvailableStatus> availabilities = request.getAvailableStatuses();
    view.showAvailability(
        availabilities.contains(AvailableStatus.PHONE),
        availabilities.contains(AvailableStatus.VIDEO),
        availabilities.size());

    //Set phone range
    view.showPhoneMinutesRange(request.getMinPhonePrice(), request.getMaxPhonePrice());

    //Set video range
    view.showVideoMinutesRange(request.getMinVideoPrice(), request.getMaxVideoPrice());
  }
}
