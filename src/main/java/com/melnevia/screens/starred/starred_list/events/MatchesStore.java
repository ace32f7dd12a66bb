package com.melnevia.screens.starred.starred_list.events;

import com.melnevia.starred.model.MatchesResponse;

import io.reactivex.Single;

import java.util.List;

public interface MatchesStore {

    String MATCHES_TAG = "matches";

    /**
     * Saves provided list of MatchesResponses.
     *
     * @param matchesResponses matches to cache
     */
    void cacheMatches(List<MatchesResponse> matchesResponses);

    /**
     * Provides cached matches
     *
     * @return {@link K} with matches
     */
    Single<List<MatchesResponse>> getCachedMatches();

    /**
     * Fetches one page selected by nextId. fetchAllMatches fetches without paging.
     */
    Single<List<MatchesResponse>> fetchMatches(long nextId);

    /**
     * clears cache
     */
    void clearCachedMatches();

    Single<List<MatchesResponse>> fetchAllMatches();
}
