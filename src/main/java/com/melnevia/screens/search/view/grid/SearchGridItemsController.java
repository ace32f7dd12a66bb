/*
 * Builds the search grid's Epoxy models from an accumulated list of users.
 * addSearchedUserResponses merges a page into that list, splices in starred users and calls
 * updateController. updateController hands the list to setData, so buildModels adds one square
 * item per user, plus a full-width loading row when the loading flag is set. clear empties the
 * list without rebuilding, so the change appears only after a later updateController call.
 */
package com.melnevia.screens.search.view.grid;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.event.SearchEvent;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.view.SquareSearchGridItemViewModel;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchGridItemsController extends TypedEpoxyController<List<SearchedUser>> {


    @AutoModel
    LoadingGridModel mLoadingModel_;

    /**
     * LinkedList keeps inserts at index 1 cheap; contains checks are linear and use
     * SearchedUser.equals.
     */
    private final List<SearchedUser> mSearchedUsers = new LinkedList<>();

    private List<SearchedUser> mStarred;

    private boolean mIsLoading;

    private void addUser(@NonNull final SearchedUser searchedUser) {
        // The model id is the user's id, and a click posts that user on the default EventBus.
        new SquareSearchGridItemViewModel().user(searchedUser)
                .id(searchedUser.getId())
                .onClick(view -> EventBus.getDefault().post(new SearchEvent.SearchedUserEvent(searchedUser)))
                .addTo(this);
    }

    public void addSearchedUserResponses(final List<SearchedUser> rawUsers) {
        for (SearchedUser searchedUser : rawUsers) {
            // Skips users already present, so overlapping pages add no duplicates.
            if (mSearchedUsers.contains(searchedUser)) continue;
            mSearchedUsers.add(searchedUser);
        }

        if (mStarred != null) {
            // Insert the starred users missing from the results at position 1
            for (int i = mStarred.size() - 1; i >= 0; i--) {
                SearchedUser starred = mStarred.get(i);
                if (mSearchedUsers.contains(starred)) continue;
                mSearchedUsers.add(Math.min(1, mSearchedUsers.size()), starred);
            }
        }

        updateController(false);
    }

    public void clear() {
        mSearchedUsers.clear();
    }

    /**
     * Set the starred users that are added to the searched users.
     * @param starred the starred users
     */
    public void setStarredUsers(List<SearchedUser> starred) {
        // Keeps the caller's list reference; it is read on the next addSearchedUserResponses call.
        mStarred = starred;
    }

    public void updateController(boolean isLoading) {
        // buildModels reads this flag during the build that setData triggers.
        mIsLoading = isLoading;
        setData(mSearchedUsers);
    }

    @Override
    protected void buildModels(final List<SearchedUser> users) {
        if (users == null) return;

        for (SearchedUser user : users) {
            if (user == null) continue;
            addUser(user);
        }

        // Spans all four grid columns, matching the fragment's span count.
        mLoadingModel_.spanSizeOverride((totalSpanCount, position, itemCount) -> 4);
        // Added only while loading.
        mLoadingModel_.addIf(mIsLoading, this);
    }
}
