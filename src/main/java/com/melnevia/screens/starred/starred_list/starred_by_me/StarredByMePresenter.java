/*
 * Handles star events for the starred-by-me list on top of BaseStarredPresenter, turning EventBus
 * events into view updates. Star results add or remove rows, and an error event restarts the
 * reload of the starred list. Unstar requests either open a confirmation dialog or unstar at once,
 * depending on a saved preference. The single reload subscription is kept in disposable and
 * released on dispose.
 */
package com.melnevia.screens.starred.starred_list.starred_by_me;

import com.melnevia.MelneviaApplication;
import com.melnevia.calls.results.CallListResult;
import com.melnevia.calls.results.CallResult;
import com.melnevia.starred.StarredItem;
import com.melnevia.starred.model.StarredMeItem;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.screens.starred.starred_list.BaseStarredPresenter;
import com.melnevia.screens.starred.starred_list.StarredDataSource;
import com.melnevia.screens.starred.starred_list.events.MatchesStore;
import com.melnevia.util.AppPrefs;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarredByMePresenter extends BaseStarredPresenter<StarredByMeView> {

	private final StarredByMeView view;
	/**
	 * Holds the reload started by onNewStarChanged; it is replaced on each new event.
	 */
	private Disposable disposable;

	public StarredByMePresenter(final StarredByMeView view,
	                            final StarredDataSource dataSource,
	                            final MatchesStore matchesStore) {
		super(view, dataSource, matchesStore);
		this.view = view;
	}

	@Override
	protected void unstarItem(final StarredItem starred) {
		super.unstarItem(starred);
		// The base handling runs first, then the row is removed from the view.
		view.onStarRemoved(starred.getStarredResponse());
	}

	@Override
	public void dispose() {
		super.dispose();
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	@Subscribe
	public void onActualStarUnstarEventFromStarredMe(final CallListResult.CallListLoaded event) {
		// A starred result adds the row, and any other result removes it.
		if (event.getResult().isStarred()) {
			view.onStarAdded(event.getResult());
		} else {
			view.onStarRemoved(event.getResult());
		}
	}


	@Subscribe
	public void onNewStarChanged(final CallResult.CallError event) {
		// The previous reload is cancelled so only the latest one stays active.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		disposable = reloadStarred();
	}

	@Subscribe
	public void onStarUnstarClick(final CallListResult.CallListUnknown event) {
		view.showEmptyState();
	}

	@Subscribe
	public void onUnstarClick(final CallListResult.CallListLoading event) {
		final StarredResponse item = event.getResult();

        // Unless the preference reads true, the dialog is shown and nothing is unstarred yet.
        if (!AppPrefs.getBoolean(MelneviaApplication.getInstance(), "show_unstar_dialog")) {
            view.showUnstarDialog(item);
            return;
        }

        unstarItem(new StarredMeItem(item));
        // Other listeners learn of the unstar through a new event carrying the same response.
        EventBus.getDefault().post(new CallListResult.CallListFailed(item));
    }

	@Subscribe
	public void onUnstarDialogClick(final CallListResult.CallListEmpty event) {
		unstarItem(new StarredMeItem(event.getResult()));
	}
}
