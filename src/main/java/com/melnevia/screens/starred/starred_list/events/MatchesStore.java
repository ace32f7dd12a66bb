package com.melnevia.screens.starred.starred_list.events;

import com.melnevia.starred.model.MatchesResponse;

import g.b.K;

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
    K<List<MatchesResponse>> getCachedMatches();

    /**
     * Fetches one page selected by nextId. fetchAllMatches fetches without paging.
     */
    K<List<MatchesResponse>> fetchMatches(long nextId);

    /**
     * clears cache
     */
    void clearCachedMatches();

    K<List<MatchesResponse>> fetchAllMatches();
}
