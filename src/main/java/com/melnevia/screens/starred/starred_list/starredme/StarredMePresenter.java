/*
 * Handles star and unstar actions on the starred-me list, building on BaseStarredPresenter.
 * EventBus events drive it: a star toggle stars, unstars, or asks the view to confirm first.
 * Follow-up events carry out the deferred unstar, refresh a single row or reload everything. Each
 * star change is applied by the base class first and then pushed to the view through
 * updateStarredResponse2.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import com.melnevia.MelneviaApplication;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.calls.results.CallResult;
import com.melnevia.screens.starred.starred_list.BaseStarredPresenter;
import com.melnevia.screens.starred.starred_list.StarredDataSource;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarredMePresenter extends BaseStarredPresenter<StarredMeView> {

    /**
     * Kept as the concrete StarredMeView so the presenter can call the two row-update methods that
     * the base list view lacks.
     */
    private final StarredMeView view2;

    public StarredMePresenter(StarredMeView view, StarredDataSource repository,
                              MatchesStore matchesStore) {
        super(view, repository, matchesStore);
        this.view2 = view;
    }

    @Override
    protected void starItem(StarredItem starredItem) {
        // The base class handles the star first, and then the row is redrawn as starred.
        super.starItem(starredItem);
        view2.updateStarredResponse2(starredItem.getStarredResponse(), true);
    }

    @Override
    protected void unstarItem(StarredItem starredItem) {
        super.unstarItem(starredItem);
        view2.updateStarredResponse2(starredItem.getStarredResponse(), false);
    }

    @Subscribe
    public void onStarUnstarClick(CallListResult.CallListRefreshed event) {
        // If the result is starred, the item is starred and CallListLoaded is posted. If it is not
        // starred and the show_unstar_dialog preference is false, the view shows the dialog and
        // the method returns without posting. If the preference is true, the item is unstarred and
        // CallListLoaded is posted.
        StarredItem starredItem = new StarredMeItem(event.getResult());
        if (event.getResult().isStarred()) {
            starItem(starredItem);
        } else {
            boolean hasAlreadyShownDialog = AppPrefs.getBoolean(
                    MelneviaApplication.getInstance(), "show_unstar_dialog");
            if (!hasAlreadyShownDialog) {
                view2.showUnstarDialog(event.getResult());
                return;
            } else {
                unstarItem(starredItem);
            }
        }
        EventBus.getDefault().post(new CallListResult.CallListLoaded(event.getResult()));
    }

    @Subscribe
    public void onActualUnstarEventFromStarredByMe(CallListResult.CallListFailed event) {
        // Only the row is redrawn; the base class's unstar logic does not run here.
        view2.updateStarredResponse2(event.getResult(), false);
    }

    @Subscribe
    public void onUnstarDialogClick(CallListResult.CallListEmpty event) {
        // Performs the unstar for the event's result, the step onStarUnstarClick skips when it
        // shows the dialog instead.
        unstarItem(new StarredMeItem(event.getResult()));
    }

    @Subscribe
    public void onNewStarChanged(CallResult.CallWithSession event) {
        // The star state comes from the payload itself, and the fragment turns that Starrer into a
        // response holding only its id.
        view2.updateStarredItem(event.getPayload(), event.getPayload().isStarred());
    }

    @Subscribe
    public void onNewStarChanged(CallResult.CallError event) {
        // Rather than patching one row, this reloads the whole list through the base class's
        // loadInitial.
        loadInitial();
    }
}
