/*
 * Reads starred items of type T as Single lists, whether all, from a given item ID or by fetching,
 * and adds, clears or stores them.
 */
package com.melnevia.screens.starred.starred_list;

import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.StarredResponse;

import io.reactivex.Single;

import java.util.List;

public interface StarredDataSource<T extends StarredItem> {
    Single<List<T>> getStarredResponses();

    Single<List<T>> getStarredResponsesSince(long itemId);

    Single<List<T>> fetchStarred();

    void addStarred(StarredResponse starredResponse);

    void clearStarred();

    void storeStarred(List<T> starredResponses);
}
