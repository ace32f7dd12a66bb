/*
 * Supplies the people who starred the user from two sources: a local ChatStore for cached items
 * and the StarApi for remote ones. Remote results arrive as StarredResponse lists and are wrapped
 * one by one into StarredMeItem inside an RxJava map, so callers get the same item type from
 * either source. The add, clear and store writes touch only the local store. Nothing here saves
 * remote results to the cache, so a caller must pass fetched items to storeStarred itself.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.network.api.StarApi;
import com.melnevia.screens.starred.starred_list.StarredDataSource;
import com.melnevia.storage.ChatStore;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class StarredMeDataSource implements StarredDataSource<StarredMeItem> {

    public static final String STARRED_ME_KEY = "starred_me";

    private final ChatStore localStore;
    private final StarApi remoteStore;

    public StarredMeDataSource(ChatStore localStore, StarApi remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }

    @Override
    public Single<List<StarredMeItem>> getStarredResponses() {
        // Reads the cached items without any network call.
        return localStore.getWords();
    }

    @Override
    public Single<List<StarredMeItem>> fetchStarred() {
        // The list is sized to the response up front, an empty response gives an empty list, and
        // an error from the Single passes through unchanged.
        return remoteStore.getStarredMe()
                .map(starredMeList -> {
                    List<StarredMeItem> starredResponses = new ArrayList<>(starredMeList.size());
                    for (StarredResponse starredResponse : starredMeList) {
                        starredResponses.add(new StarredMeItem(starredResponse));
                    }
                    return starredResponses;
                });
    }

    @Override
    public Single<List<StarredMeItem>> getStarredResponsesSince(long lastUpdatedAt) {
        // Requests the remote page keyed by lastUpdatedAt and wraps its entries the same way
        // fetchStarred does.
        return remoteStore.getStarredMePage(lastUpdatedAt)
                .map(starredList -> {
                    List<StarredMeItem> starredResponses = new ArrayList<>(starredList.size());
                    for (StarredResponse starredResponse : starredList) {
                        starredResponses.add(new StarredMeItem(starredResponse));
                    }
                    return starredResponses;
                });
    }

    @Override
    public void addStarred(StarredResponse starredResponse) {
        // The single response is wrapped before saving, so the cache holds only StarredMeItem
        // values.
        localStore.addWord(new StarredMeItem(starredResponse));
    }

    @Override
    public void clearStarred() {
        localStore.clearWords();
    }

    @Override
    public void storeStarred(List<StarredMeItem> starred) {
        localStore.saveWords(starred);
    }
}
