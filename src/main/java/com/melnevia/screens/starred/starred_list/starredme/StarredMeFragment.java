/*
 * Shows the starred-me tab, with the base list fragment doing most of the work. This subclass
 * supplies its layout, marks itself as the starred-me section and hands over the presenter that
 * Dagger injects in onAttach. The presenter calls back through updateStarredResponse2 and
 * updateStarredItem, which forward to the list controller, and the find button posts a search
 * event on the default EventBus.
 */
package com.melnevia.screens.starred.starred_list.starredme;

import android.content.Context;

import butterknife.OnClick;

import com.melnevia.R;
import com.melnevia.starred.model.Starrer;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.event.SearchEvent;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment;
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.controller.StarredItemsController;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StarredMeFragment extends BaseStarredListFragment implements StarredMeView {

    public static StarredMeFragment newInstance() {
        return new StarredMeFragment();
    }

    @Override
    protected boolean isStarredMeSection() {
        return true;
    }

    @Override
    protected StarredListContract.StarredListPresenter createPresenter() {
        // Returns the injected field, which stays null until injection has run in onAttach.
        return presenter4;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_starred_me;
    }

    @Override
    public void updateStarredResponse2(StarredResponse starredResponse, boolean isStarred) {
        StarredItemsController controller = getController();
        // When getController returns null, the update is dropped without error.
        if (controller == null) {
            return;
        }
        controller.updateStarredResponse(starredResponse, isStarred);
    }

    @Override
    public void updateStarredItem(Starrer matchMade, boolean isStarred) {
        StarredItemsController controller = getController();
        if (controller == null) {
            return;
        }

        // Only the user id from the Starrer is copied into a fresh response, so the controller
        // receives a response carrying just that id.
        StarredResponse starredResponse = new StarredResponse();
        starredResponse.updateUserId(matchMade.getId());
        controller.updateStarredResponse(starredResponse, isStarred);
    }

    @OnClick(R.id.starred_me_new_phrends_btn)
    void onFindNewPhrendsClick() {
        // The event is posted on the default EventBus, so whichever subscriber is registered there
        // opens the search.
        EventBus.getDefault().post(
                new SearchEvent.OpenSearchEvent(false));
    }

    @Inject
    StarredMePresenter presenter4;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter4 is already set while the base class
        // handles the attach.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
