package com.melnevia.screens.starred.starred_list.events;

import com.melnevia.network.api.StarApi;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.storage.ChatStore;

import io.reactivex.Single;

import java.util.List;

/**
 * Serves matches from two sources: network fetches go to StarApi, either one page from a given ID
 * or all at once. Caching, reading and clearing go to the ChatStore. No method links the two
 * sources, so a caller must store fetched results itself through cacheMatches.
 */
public class CachedMatchesStore implements MatchesStore {

    private final ChatStore localStore;
    private final StarApi remoteService;

    public CachedMatchesStore(ChatStore localStore, StarApi remoteService) {
        this.localStore = localStore;
        this.remoteService = remoteService;
    }

    @Override
    public void cacheMatches(List<MatchesResponse> matchesResponses) {
        // Writes the list through the ChatStore's saveGifts method, and getCachedMatches reads
        // back through its getGifts counterpart.
        localStore.saveGifts(matchesResponses);
    }

    @Override
    public Single<List<MatchesResponse>> fetchMatches(long nextId) {
        // nextId is passed unchanged to select which page the API returns.
        return remoteService.getMyMatchesPage(nextId);
    }

    @Override
    public void clearCachedMatches() {
        localStore.clearMessages();
    }

    @Override
    public Single<List<MatchesResponse>> getCachedMatches() {
        return localStore.getGifts();
    }

    @Override
    public Single<List<MatchesResponse>> fetchAllMatches() {
        return remoteService.getMyMatches();
    }
}
