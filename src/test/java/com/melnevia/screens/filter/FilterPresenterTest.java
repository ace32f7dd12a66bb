/*
 * Turns filter-screen choices into the saved search request and replays saved or default choices
 * back to the screen. A recording view adds one string per callback to shown, so tests can assert
 * both which callbacks fired and their order. Choices go in through the presenter's setters.
 * applyFilters stores them as JSON under PREF_SEARCH_FILTERS, which is parsed back with the app's
 * own Gson. loadFilters reads that preference, or defaults when it is empty, and pushes every
 * value to the view.
 */
package com.melnevia.screens.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melnevia.MelneviaApplication;
import com.melnevia.network.api_model.search.ApproachStyle;
import com.melnevia.network.api_model.search.lookup.AvailableStatus;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.util.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filter screen's choices become the search request the search screens read back. */
@RunWith(RobolectricTestRunner.class)
public class FilterPresenterTest {

    /**
     * Each entry is a callback name plus its rendered arguments; later assertions compare the
     * whole list, so an extra, missing or reordered callback fails them.
     */
    private final List<String> shown = new ArrayList<>();
    private FilterPresenter presenter;

    @Before
    public void setUp() {
        // Clearing preferences first keeps one test's saved filters from reaching the next, so
        // loadFilters starts from defaults.
        AppPrefs.clearAll(MelneviaApplication.getInstance());
        presenter = new FilterPresenter(new FilterContract.View() {
            @Override public void showAgeRange(int min, int max) { shown.add("age " + min + "-" + max); }
            @Override public void showSortBy(SortOrder order) { shown.add("sort " + order); }
            @Override public void showRelationshipApproaches(Set<Integer> indices) { shown.add("speed " + indices); }
            @Override public void showEthnicities(Set<Integer> indices) { shown.add("ethnicities " + indices); }
            @Override public void showLanguages(Set<Integer> indices) { shown.add("languages " + indices); }
            @Override public void showAvailability(boolean phone, boolean video, int count) { shown.add("available " + phone + " " + video + " " + count); }
            @Override public void showPhoneMinutesRange(int min, int max) { shown.add("phone " + min + "-" + max); }
            @Override public void showVideoMinutesRange(int min, int max) { shown.add("video " + min + "-" + max); }
            @Override public void onFiltersApplied() { shown.add("applied"); }
            @Override public void showNetworkError() { shown.add("offline"); }
            // refresh records nothing, so it never appears in the expected lists.
            @Override public void refresh() { }
        });
    }

    /**
     * Set indices are positions in the enum value arrays, so ethnicities {0, 2} mean
     * Ethnicity.values()[0] and [2]. The three approach flags map to indices 0 and 2. Minutes are
     * set as phone 5–10, then video 15–20.
     */
    private void choose() {
        presenter.setAgeRange(21, 35);
        presenter.setSortBy(SortOrder.NEWEST_FIRST);
        presenter.setEthnicities(new HashSet<>(Arrays.asList(0, 2)));
        presenter.setRelationshipApproaches(true, false, true);
        presenter.setLanguages(new HashSet<>(Arrays.asList(1)));
        presenter.setAvailabilities(true, false);
        presenter.setMinutesRanges(5, 10, 15, 20);
    }

    private static String saved() {
        return AppPrefs.getString(MelneviaApplication.getInstance(), "PREF_SEARCH_FILTERS");
    }

    @Test
    public void appliedChoicesAreSavedAsTheFilterRequestTheSearchReads() {
        choose();
        presenter.applyFilters();

        // Parsing with the app's Gson keeps the serialized field names, such as
        // min_mpd_phone_price, mapped exactly as the search screens read them.
        FilterSearchParametersRequest request = GsonProvider.getGson().fromJson(saved(), FilterSearchParametersRequest.class);
        assertEquals(21, request.getMinAge());
        assertEquals(35, request.getMaxAge());
        assertEquals(SortOrder.NEWEST_FIRST, request.getSortBy());
        // EnumSet.copyOf compares these as sets, so neither order nor collection type matters;
        // copyOf needs a non-empty collection, and each chosen set here has at least one member.
        assertEquals(EnumSet.of(Ethnicity.values()[0], Ethnicity.values()[2]), EnumSet.copyOf(request.getEthnicities()));
        assertEquals(EnumSet.of(Language.values()[1]), EnumSet.copyOf(request.getLanguages()));
        assertEquals(EnumSet.of(ApproachStyle.SLOW_AND_STEADY, ApproachStyle.DIVE_RIGHT_IN), EnumSet.copyOf(request.getRelationshipSpeeds()));
        // New chats always count; phone and video only when ticked.
        assertEquals(EnumSet.of(AvailableStatus.NEW_CHAT, AvailableStatus.PHONE), EnumSet.copyOf(request.getAvailableStatuses()));
        assertEquals(5, request.getMinPhonePrice());
        assertEquals(20, request.getMaxVideoPrice());
        // Checking the raw JSON as well pins the wire name of the phone minimum, not just the Java
        // getter.
        assertTrue(saved().contains("\"min_mpd_phone_price\":5"));
        // The "applied" callback comes after every other callback from applyFilters.
        assertEquals("applied", shown.get(shown.size() - 1));
    }

    @Test
    public void offlineApplySavesNothing() {
        ConnectivityManager manager = (ConnectivityManager) MelneviaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; applyFilters then only reports the
        // error.
        shadowOf(manager).setActiveNetworkInfo(null);
        choose();
        presenter.applyFilters();

        // An absent key reads back as an empty string here, which shows that nothing was written.
        assertEquals("", saved());
        assertEquals(Arrays.asList("offline"), shown);
    }

    @Test
    public void savedChoicesComeBackAndDefaultsFillTheGapsOtherwise() {
        // Defaults: ages 19–30, MELNEVIA_FORMULA sort, empty sets, minutes 8–40, and availability
        // false/false with count 1. The count covers the always-present new-chat status, so
        // ticking phone later gives 2.
        presenter.loadFilters();
        assertEquals(Arrays.asList("age 19-30", "sort MELNEVIA_FORMULA", "speed []", "phone 8-40", "video 8-40",
                "ethnicities []", "languages []", "available false false 1"), shown);

        choose();
        presenter.applyFilters();
        shown.clear();
        // The saved path calls the view in a different order from the default path (ethnicities
        // come before speed), and the list comparison pins both orders.
        presenter.loadFilters();
        assertEquals(Arrays.asList("age 21-35", "sort NEWEST_FIRST", "ethnicities [0, 2]", "speed [0, 2]", "languages [1]",
                "available true false 2", "phone 5-10", "video 15-20"), shown);
    }
}
