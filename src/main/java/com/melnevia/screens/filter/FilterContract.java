/*
 * Defines the two sides of the filter screen. The view receives values to show: ranges, sort
 * order, index sets, availability, the outcome of applying, and network errors. The presenter
 * takes the user's choices, saves them on apply, and reloads or resets what the view shows.
 */
package com.melnevia.screens.filter;

import com.melnevia.presenter.lifecycle.Refreshable;
import com.melnevia.presenter.lifecycle.Startable;
import com.melnevia.network.api_model.search.lookup.SortOrder;

import java.util.Set;

interface FilterContract {

  interface View extends Refreshable {

    void showAgeRange(int minAge, int maxAge);

    void showSortBy(SortOrder sortOrder);

    /**
     * These index sets hold enum ordinals, as the presenter converts them to and from ethnicity,
     * language and approach enum constants.
     */
    void showRelationshipApproaches(Set<Integer> indices);

    void showEthnicities(Set<Integer> indices);

    void showLanguages(Set<Integer> indices);

    /**
     * numAvailabilities is the size of the saved availability set, which includes a status that is
     * always added alongside phone and video.
     */
    void showAvailability(boolean phone, boolean video, int numAvailabilities);

    void showPhoneMinutesRange(int min, int max);

    void showVideoMinutesRange(int min, int max);

    void onFiltersApplied();

    void showNetworkError();
  }

  interface Presenter extends Startable {

    void setAgeRange(int minAge, int maxAge);

    void setMinutesRanges(int phoneMin, int phoneMax, int videoMin, int videoMax);

    void setSortBy(SortOrder searchOrder);

    void setEthnicities(Set<Integer> indices);

    void setLanguages(Set<Integer> indices);

    void applyFilters();

    /**
     * Each flag selects one approach style; false flags leave that style out.
     */
    void setRelationshipApproaches(boolean slow, boolean normal, boolean dive);

    void resetFilters();

    void loadFilters();

    void setAvailabilities(boolean phoneChecked, boolean videoChecked);
  }
}
