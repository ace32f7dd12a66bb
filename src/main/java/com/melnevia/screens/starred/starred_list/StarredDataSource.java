package com.melnevia.screens.starred.starred_list;

import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.StarredResponse;

import g.b.K;

import java.util.List;

/**
 * Source of starred items, typed by the concrete StarredItem subtype it stores and returns.
 */
public interface StarredDataSource<T extends StarredItem> {
    K<List<T>> getStarredResponses();

    K<List<T>> getStarredResponsesSince(long itemId);

    K<List<T>> fetchStarred();

    void addStarred(StarredResponse starredResponse);

    void clearStarred();

    void storeStarred(List<T> starredResponses);
}
