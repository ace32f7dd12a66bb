/*
 * Fetches search data over the network and memoizes the two lookups that repeat: the user's search
 * defaults and the current profile. Each is held as a cached Single so later callers share one
 * request, and an error handler nulls the field so the next call retries. Page fetches first
 * resolve the defaults and then build either a plain or a filter-based request from them.
 * subscribeToFilters also copies the resolved defaults into cachedFilters, which SearchResultCache
 * reads synchronously when building requests.
 */
package com.melnevia.search.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevia.network.api.SearchApi;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.network.api_model.search.lookup.UserIdList;
import com.melnevia.network.api_model.search.response.SearchPreferences;
import com.melnevia.network.api_model.search.response.SearchResponse;
import com.melnevia.network.api_model.search.response.SearchedUserProfile;
import com.melnevia.network.api_model.search.response.UserPreview;
import com.melnevia.util.rx.LogErrorObserver;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.Completable;

import java.util.List;

public class SearchRepository {

    private static SearchRepository instance;

    private final SearchApi searchApi = PlainApiClient.getInstance().create(SearchApi.class);
    @Nullable
    private SearchPreferences cachedFilters;
    private Single<SearchPreferences> filtersSingle;
    private Single<SearchedUserProfile> profileSingle;

    private SearchRepository() {
    }

    /**
     * Returns the stored Single whenever one exists without comparing currentUserId, so a
     * different id passed later still gets the first profile until clearCache or an error resets
     * the field.
     */
    private Single<SearchedUserProfile> loadProfile(long currentUserId) {
        if (profileSingle != null) {
            return profileSingle;
        }

        // doOnError sits before cache(), so a failure clears the field and a call made after it
        // builds a fresh request.
        profileSingle = searchApi.getPhrendProfile(currentUserId)
                .doOnError(this::onProfileError)
                .cache();
        return profileSingle;
    }

    private Single<SearchPreferences> loadFilters() {
        if (filtersSingle != null) {
            return filtersSingle;
        }
        // Same retry-on-error pattern as loadProfile; a successful result is shared by every later
        // page fetch.
        filtersSingle = searchApi.getSearchDefaults()
                .doOnError(this::onFiltersError)
                .cache();

        return filtersSingle;
    }

    @NonNull
    public static SearchRepository getInstance() {
        if (instance == null) {
            synchronized (SearchRepository.class) {
                if (instance == null) {
                    instance = new SearchRepository();
                }
            }
        }

        return instance;
    }

    private SingleSource fetchPage(int pageIndex, int pageSize, SearchPreferences searchPreferences) throws Exception {
        SearchParametersRequest searchParameters = new SearchParametersRequest(searchPreferences);
        searchParameters.setPage(pageIndex);
        searchParameters.setPageSize(pageSize);
        return searchApi.searchUsers(searchParameters);
    }

    private void onProfileError(Throwable throwable) throws Exception {
        profileSingle = null;
        throwable.printStackTrace();
    }

    /**
     * Also drops cachedFilters so stale defaults are not used after a failed reload.
     */
    private void onFiltersError(Throwable throwable) throws Exception {
        filtersSingle = null;
        cachedFilters = null;
        throwable.printStackTrace();
    }

    /**
     * Copies only the age, relationship speed and phone and video price bounds from the
     * preferences and always sorts by BIRDS_OF_A_FEATHER; other preference fields are not sent.
     */
    private SingleSource fetchPageWithParams(int pageIndex, int pageSize, SearchPreferences searchPreferences) throws Exception {
        FilterSearchParametersRequest searchParameters = FilterSearchParametersRequest.builder()
                .maxAge(searchPreferences.getMaxAge())
                .minAge(searchPreferences.getMinAge())
                .relationshipSpeeds(searchPreferences.getRelationshipSpeeds())
                .minPhonePrice(searchPreferences.getMinPhonePrice())
                .maxPhonePrice(searchPreferences.getMaxPhonePrice())
                .minVideoPrice(searchPreferences.getMinVideoPrice())
                .maxVideoPrice(searchPreferences.getMaxVideoPrice())
                .page(pageIndex)
                .pageSize(pageSize)
                .sortBy(SortOrder.BIRDS_OF_A_FEATHER)
                .build();
        return searchApi.searchWithFilters(searchParameters);
    }

    private void setCachedFilters(SearchPreferences cachedFilters) throws Exception {
        this.cachedFilters = cachedFilters;
    }

    Single<SearchResponse> fetchSearchPage(int pageNumber, int pageSize) {
        // Defaults are resolved first, reusing the cached request, and then one page is searched
        // with them.
        return loadFilters().flatMap(searchPreference -> fetchPage(pageNumber, pageSize, searchPreference));
    }

    @Nullable
    public SearchPreferences getCachedFilters() {
        return cachedFilters;
    }

    public Single<List<UserPreview>> getRecentUsers() {
        return searchApi.getPerfectPhrends();
    }

    /**
     * Unlike loadProfile, this result is not stored in profileSingle.
     */
    public Single<SearchedUserProfile> getUserProfile(long phrendId) {
        return searchApi.getPhrendProfile(phrendId);
    }

    public void clearCache() {
        filtersSingle = null;
        cachedFilters = null;
        profileSingle = null;
    }

    Single<SearchResponse> fetchBirdsPage(int pageNumber, int pageSize) {
        return loadFilters().flatMap(searchPreference -> fetchPageWithParams(pageNumber, pageSize, searchPreference));
    }

    /**
     * Mutates the caller's request object to set paging before sending it.
     */
    Single<SearchResponse> fetchPageWith(FilterSearchParametersRequest searchParameters, int pageNumber, int pageSize) {
        searchParameters.setPage(pageNumber);
        searchParameters.setPageSize(pageSize);
        return searchApi.searchWithFilters(searchParameters);
    }

    /**
     * Wraps the ids in one UserIdList so a single call can report several users; the presenter
     * passes one id at a time.
     */
    public Completable skipUsers(List<Long> skippedIds) {
        UserIdList userIdList = new UserIdList(skippedIds);
        return searchApi.skipUser(userIdList);
    }

    public Completable starUsers(List<Long> selectedUserIDs) {
        UserIdList userIdList = new UserIdList(selectedUserIDs);
        return searchApi.starUser(userIdList);
    }

    /**
     * Subscribes only to warm profileSingle; the profile itself is discarded and failures are just
     * logged.
     */
    public void refreshProfile(long currentUserId) {
        loadProfile(currentUserId)
                .flatMapCompletable(profile -> Completable.complete())
                .compose(RxTransformers.applySchedulersCompletable())
                .subscribe(new LogErrorObserver("Failed to get current user profile."));
    }

    /**
     * doAfterSuccess runs after the subscriber, so setCachedFilters stores the defaults before
     * filtersState is invoked, and a callback that builds requests from getCachedFilters therefore
     * sees them. An error skips the callback entirely.
     */
    public void subscribeToFilters(Consumer<SearchPreferences> filtersState) {
        loadFilters()
                .compose(RxTransformers.applySchedulersSingle())
                .doAfterSuccess(filtersState)
                .subscribe(this::setCachedFilters, Throwable::printStackTrace);
    }
}
