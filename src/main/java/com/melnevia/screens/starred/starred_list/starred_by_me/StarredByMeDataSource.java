/*
 * Supplies starred-by-me items to the starred list by pairing local storage with the star API.
 * Cached items are read and written through the ChatStore. The API calls return StarredResponse
 * lists, which are wrapped one by one into StarredByMeItem. addStarred keeps the store in step
 * with a single star change by removing or adding the wrapped item.
 */
package com.melnevia.screens.starred.starred_list.starred_by_me;

import com.melnevia.network.api.StarApi;
import com.melnevia.starred.model.StarredByMeItem;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.screens.starred.starred_list.StarredDataSource;
import com.melnevia.storage.ChatStore;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class StarredByMeDataSource implements StarredDataSource<StarredByMeItem> {

    public static final String STARRED_BY_ME_KEY = "starred_by_me";

    private final ChatStore starredRemote;
    private final StarApi responseRepository;

    public StarredByMeDataSource(ChatStore chatStore,
                                 StarApi responseRepository) {
        this.starredRemote = chatStore;
        this.responseRepository = responseRepository;
    }

    @Override
    public Single<List<StarredByMeItem>> getStarredResponses() {
        // Reads from local storage only; no network call is made.
        return starredRemote.getChats();
    }

    @Override
    public Single<List<StarredByMeItem>> getStarredResponsesSince(long startId) {
        // Requests the page starting at startId and keeps the API's order; an empty page yields an
        // empty list.
        return responseRepository.getStarredByMePage(startId)
                .map((starredResponses) -> {
                    List<StarredByMeItem> starredList = new ArrayList<>(starredResponses.size());
                    for (StarredResponse starredResponse : starredResponses) {
                        StarredByMeItem starred = new StarredByMeItem(starredResponse);
                        starredList.add(starred);
                    }
                    return starredList;
                });
    }

    @Override
    public void addStarred(StarredResponse starredResponse) {
        // An unstarred response is removed from storage and a starred one is added. Both paths
        // wrap it in a new StarredByMeItem, so removal depends on how the store matches items.
        if (!starredResponse.isStarred()) {
            starredRemote.removeChat(new StarredByMeItem(starredResponse));
        } else {
            starredRemote.addChat(new StarredByMeItem(starredResponse));
        }
    }

    @Override
    public void clearStarred() {
        starredRemote.clearChats();
    }


    @Override
    public void storeStarred(List<StarredByMeItem> responses) {
        starredRemote.saveChats(responses);
    }

    @Override
    public Single<List<StarredByMeItem>> fetchStarred() {
        // Returns the full list from the API; it is not saved to storage here, since storeStarred
        // does that separately.
        return responseRepository.getStarredByMe()
                .map((starredResponses) -> {
                    List<StarredByMeItem> starredList = new ArrayList<>(starredResponses.size());
                    for (StarredResponse starredResponse : starredResponses) {
                        StarredByMeItem starred = new StarredByMeItem(starredResponse);
                        starredList.add(starred);
                    }
                    return starredList;
                });
    }

}
