/*
 * View contract for the starred-by-me list, adding callbacks for a star being added or removed.
 */
package com.melnevia.screens.starred.starred_list.starred_by_me;

import com.melnevia.starred.model.StarredResponse;
import com.melnevia.screens.starred.starred_list.StarredListContract;

public interface StarredByMeView extends StarredListContract.StarredListView {

	void onStarRemoved(StarredResponse item);

	void onStarAdded(StarredResponse item);
}
