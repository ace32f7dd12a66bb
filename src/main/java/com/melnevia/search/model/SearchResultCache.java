/*
 * Process-wide holder of the search session: users queued for later pages, users the viewer
 * starred, users whose profiles were shown, and the paging position and size. Requests are built
 * here from the active filter object, from filter JSON saved in preferences, or from the
 * repository's cached defaults, and then handed to SearchRepository. The presenter adds and
 * removes users as actions happen and reads counts and previews back. clear and reset are the two
 * ways to start over; reset keeps the queued and starred lists.
 */
package com.melnevia.search.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.melnevia.MelneviaApplication;
import com.melnevia.network.client.gson.GsonProvider;
import com.melnevia.network.api_model.search.lookup.FilterSearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SearchParametersRequest;
import com.melnevia.network.api_model.search.lookup.SortOrder;
import com.melnevia.network.api_model.search.response.SearchPreferences;
import com.melnevia.network.api_model.search.response.SearchResponse;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.util.AppPrefs;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class SearchResultCache {

  public static final int DEFAULT_PAGE_SIZE = 20;

  private static SearchResultCache instance;

  /**
   * Insertion-ordered and duplicate-free by equals, so pages cut from it keep arrival order.
   */
  private final LinkedHashSet<SearchedUser> queuedUsers;
  private final List<SearchedUser> starredUsers;
  private final List<SearchedUser> shownUsers;
  private final SearchRepository repository;

  /**
   * Counts stars since the last clear or dismissInvite; the presenter's starred-preview threshold
   * tests this value.
   */
  private int starredCount;
  /**
   * Not the page number of a fetch; it grows only through advancePageIndex and gates the shown
   * preview.
   */
  private int pageIndex;
  private int pageSize = DEFAULT_PAGE_SIZE;

  /**
   * Filters from an explicit search query; null means the saved JSON or the server defaults are
   * used instead.
   */
  private FilterSearchParametersRequest filters;

  private SearchResultCache() {
    queuedUsers = new LinkedHashSet<>();
    shownUsers = new LinkedList<>();
    starredUsers = new LinkedList<>();
    repository = SearchRepository.getInstance();
    starredCount = 0;
  }

  @NonNull
  public static SearchResultCache getInstance() {
    if (instance == null) {
      synchronized (SearchResultCache.class) {
        if (instance == null) {
          instance = new SearchResultCache();
        }
      }
    }

    return instance;
  }

  /**
   * Picks the request source by asking whether explicit filters are set and whether filter JSON is
   * saved in preferences. With no filters and no JSON, the server defaults are used. With no
   * filters but saved JSON, the saved parameters are sent. With filters, copyFrom merges them with
   * either the saved parameters or a request built from the cached defaults.
   */
  private Single<SearchResponse> fetchPage(int pageNumber) {
    final String json = AppPrefs.getString2(MelneviaApplication.getInstance(), "PREF_SEARCH_FILTERS");

    if (this.filters == null) {
      if (TextUtils.isEmpty(json)) {
        return repository.fetchSearchPage(pageNumber, this.pageSize);
      }

      FilterSearchParametersRequest searchParameters =
          GsonProvider.getGson().fromJson(json, FilterSearchParametersRequest.class);

      return repository.fetchPageWith(searchParameters, pageNumber, pageSize);
    }

    FilterSearchParametersRequest searchRequest;
    if (TextUtils.isEmpty(json)) {
      SearchPreferences cachedFilters = repository.getCachedFilters();
      // Defaults may not have loaded yet; an empty SearchPreferences keeps the request buildable.
      if (cachedFilters == null) {
        Timber.w("defaultSearchParameters null!");
        cachedFilters = new SearchPreferences();
      }
      SearchParametersRequest defaultParameters = new SearchParametersRequest(cachedFilters);
      searchRequest = this.filters.copyFrom(defaultParameters);
    } else {
      FilterSearchParametersRequest parametersRequest =
          GsonProvider.getGson().fromJson(json, FilterSearchParametersRequest.class);
      searchRequest = this.filters.copyFrom(parametersRequest);
    }

    return repository.fetchPageWith(searchRequest, pageNumber, pageSize);
  }

  private void resetPageIndex() {
    pageIndex = 0;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void addQueuedUsers(List<SearchedUser> searchedUsers) {
    this.queuedUsers.addAll(searchedUsers);
  }

  public void setFilters(FilterSearchParametersRequest searchParameters) {
    this.filters = searchParameters;
  }

  public void markShown(SearchedUser searchedUser) {
    if (!this.shownUsers.contains(searchedUser)) {
      shownUsers.add(searchedUser);
    }else {
      Timber.w("User with id %s already in shown list", searchedUser.getId());
    }
  }

  public void addStarred(SearchedUser searchedUser) {
    if (!this.starredUsers.contains(searchedUser)) {
      starredUsers.add(searchedUser);
      starredCount++;
    }else {
      Timber.w("User with id %s already in starred", searchedUser.getId());
    }
  }

  /**
   * Leaves filters and pageSize untouched; callers that want new filters set them separately.
   */
  public void clear() {
    queuedUsers.clear();
    starredUsers.clear();
    shownUsers.clear();
    starredCount = 0;
    pageIndex = 0;
  }

  /**
   * Drops filters only when they sort by QUALIFIED_NEWEST, so other explicit searches survive a
   * cleared search.
   */
  public void resetFiltersIfNewest() {
    if (this.filters != null && this.filters.getSortBy() == SortOrder.QUALIFIED_NEWEST) {
      this.filters = null;
    }
  }

  public void dismissInvite() {
    this.starredCount = 0;
  }

  /**
   * Copies the set into a list to index it. Page N covers positions (N-1)*pageSize up to
   * N*pageSize, e.g. page 2 with size 20 returns items 20 to 39.
   */
  public Single<SearchResponse> getQueuedPage(int pageNumber) {
    Preconditions.checkArgument(pageNumber >= 1, "Page number must be equal or more than 1");
    ArrayList<SearchedUser> originalList = Lists.newArrayList(this.queuedUsers);
    List<SearchedUser> pageList =
        originalList.subList((pageNumber - 1) * pageSize, pageSize * pageNumber);
    return Single.just(new SearchResponse(pageList));
  }

  /**
   * Returns the last previewCount starred users, e.g. 8 starred with a count of 6 gives items 2 to
   * 7; with fewer than previewCount it returns the whole list. The result is a live view of
   * starredUsers, not a copy.
   */
  public List<SearchedUser> getRecentStarred(int previewCount) {
    int fromIndex = this.starredUsers == null || this.starredUsers.size() < previewCount ? 0 : this.starredUsers.size() - previewCount;
    return (this.starredUsers != null && this.starredUsers.size() >= previewCount) ? this.starredUsers.subList(fromIndex, this.starredUsers.size()) : this.starredUsers;
  }

  /**
   * Uses the BIRDS_OF_A_FEATHER request built from server defaults and ignores both filters and
   * saved JSON.
   */
  public Single<SearchResponse> loadPageFromRepository(int pageNumber) {
    Preconditions.checkArgument(pageNumber >= 1, "Page number must be equal or more than 1");
    return this.repository.fetchBirdsPage(pageNumber, pageSize);
  }

  public LinkedHashSet<SearchedUser> getQueuedUsers() {
    return queuedUsers;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public Single<SearchResponse> loadPage(int pageNumber) {
    Preconditions.checkArgument(pageNumber >= 1, "Page number must be equal or more than 1");
    return fetchPage(pageNumber);
  }

  public List<SearchedUser> getShownPreview(int previewCount) {
    return (shownUsers != null && shownUsers.size() >= previewCount) ? shownUsers.subList(0, previewCount) : shownUsers;
  }

  public int getShownCount() {
    return shownUsers.size();
  }

  public int getStarredCount() {
    return starredCount;
  }

  public List<SearchedUser> getStarredUsers() {
    return starredUsers;
  }

  /**
   * Compares threshold with the number of shown users, so pageIndex grows only once enough
   * profiles have been viewed.
   */
  public void advancePageIndex(int threshold) {
    if (getShownCount() >= threshold) {
      pageIndex++;
    }
  }

  /**
   * starredCount can differ from the list size after dismissInvite, so it is lowered only when
   * a user was actually removed.
   */
  public void removeStarred(SearchedUser searchedUser) {
    if (starredUsers.remove(searchedUser)) {
      starredCount--;
    }
  }

  public void removeQueued(SearchedUser searchedUser) {
    queuedUsers.remove(searchedUser);
  }

  /**
   * The break right after remove is required, because continuing a for-each over a LinkedList
   * after removing from it would throw ConcurrentModificationException. Only the first match is
   * removed.
   */
  public void removeShownById(long userId) {
    if (shownUsers.isEmpty()) {
      return;
    }
    for (SearchedUser shownUser : shownUsers) {
      if (shownUser.getId() == userId) {
        shownUsers.remove(shownUser);
        break;
      }
    }
  }

  /**
   * Keeps the queued and starred users and the star count, unlike clear.
   */
  public void reset() {
    resetPageIndex();
    shownUsers.clear();
  }
}
