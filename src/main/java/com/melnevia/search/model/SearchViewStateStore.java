/*
 * Remembers whether search is shown as swipe cards or as a grid, persisting the choice in app
 * preferences and reading it back each time a fragment is created.
 */
package com.melnevia.search.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.melnevia.screens.search.view.BaseSearchFragment;
import com.melnevia.screens.search.view.card.SearchCardFragment;
import com.melnevia.screens.search.view.grid.SearchGridFragment;
import com.melnevia.util.AppPrefs;

public class SearchViewStateStore {

    public static final int STATE_SWIPE_CARD = 0x0;
    public static final int STATE_GRID = 0x1;

    private int viewState = STATE_SWIPE_CARD;

    /**
     * Reads preferences on every call and overwrites the in-memory field with the result.
     */
    private int loadViewState(Context context) {
        viewState = AppPrefs.getInt2(context, "PREF_SEARCH_VIEW_STATE");
        return viewState;
    }

    public BaseSearchFragment createSearchFragment(AppCompatActivity skipProfileEdit, boolean shouldStarAsSkip, boolean profileIncompleteDialogSkipped) {
        // Any stored value other than STATE_SWIPE_CARD, including an unexpected number, yields the
        // grid fragment.
        if (loadViewState(skipProfileEdit) == STATE_SWIPE_CARD) {
            return SearchCardFragment.newInstance(shouldStarAsSkip, profileIncompleteDialogSkipped);
        }

        return SearchGridFragment.newInstance(shouldStarAsSkip, profileIncompleteDialogSkipped);
    }

    public void saveViewState(Context context, int viewState) {
        // Rejects other values before touching the field or preferences, so only the two known
        // states are ever written.
        if (viewState == STATE_SWIPE_CARD || viewState == STATE_GRID) {
            this.viewState = viewState;
            AppPrefs.putInt2(context, "PREF_SEARCH_VIEW_STATE", viewState);
        } else {
            throw new IllegalArgumentException("State must be STATE_GRID or STATE_SWIPE_CARD");
        }
    }
}
