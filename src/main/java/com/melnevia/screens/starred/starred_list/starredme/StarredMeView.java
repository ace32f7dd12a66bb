/*
 * Adds to the list view the two calls StarredMePresenter uses to redraw one row after its star
 * state changes, one keyed by a full StarredResponse and one by a Starrer.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import com.melnevia.starred.model.Starrer;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.screens.starred.starred_list.StarredListContract;

public interface StarredMeView extends StarredListContract.StarredListView {

    void updateStarredResponse2(StarredResponse starredResponse, boolean starred);

    /**
     * The fragment builds a response from just the Starrer's id before updating the row.
     */
    void updateStarredItem(Starrer matchMade, boolean isStarred);
}
