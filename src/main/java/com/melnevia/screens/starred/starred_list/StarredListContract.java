package com.melnevia.screens.starred.starred_list;

import com.melnevia.mvp.DisposablePresenter;
import com.melnevia.mvp.Resettable;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.starred.StarredItem;

import java.util.List;

/**
 * MVP contract between the starred list screen and its presenter.
 */
public interface StarredListContract {

    /**
     * reset(), inherited from Resettable, is used by the fragment to hide the list and show the
     * offline label.
     */
    interface StarredListView extends Resettable {
        /**
         * Shows list of starred users.
         */
        void showStarredList(List<StarredItem> starredItems);

        /**
         * Update matches section in list of users
         * @param matches list of users
         */
        void updateMatches2(List<MatchesResponse> matches);

        /**
         * Open chat with selected user
         */
        void openChat(StarredResponse mResponse);

        /**
         * shows corresponding empty state
         */
        void showEmptyState();

        /**
         * Shows starred users and matches at the same time.
         *
         * @param mStarredResponses  list of starredResponses
         * @param response list of matchResponses
         */
        void showStarredAndMatches(List<StarredItem> mStarredResponses, List<MatchesResponse> response);

        /**
         * shows unstar confirmation dialog
         */
        void showUnstarDialog(StarredResponse starredResponse);

        void showHoldOnDialog(StarredResponse response);

        /**
         * Replaces shown matches
         * @param matchesResponses list of MatchesResponse
         */
        void showMatches(List<MatchesResponse> matchesResponses);
    }

    /**
     * Lifecycle mirrors the fragment: resume and pause follow onResume and onPause, and dispose
     * runs from onDestroyView.
     */
    interface StarredListPresenter extends DisposablePresenter {
        /**
         * Start loading initial data
         */
        void loadInitial();

        /**
         * Loads next page
         */
        void loadNextPage();

        /**
         * Called when a starred user is selected
         * @param response selected user
         */
        void onStarredUserSelected(StarredResponse response);

        /**
         * Reloads content
         */
        void refresh();

        /**
         * Tells if results list was fully loaded.
         * @return true is all content was loaded, false otherwise
         */
        boolean isAllLoaded();

        boolean isOffline();

        boolean isConnected();

        /**
         * Resumes the presenter
         */
        void resume();

        /**
         * Pauses the presenter
         */
        void pause();

        /**
         * The fragment calls loadNextPage only while this and isAllLoaded() are both false and the
         * network is connected.
         */
        boolean isLoading();
    }
}
