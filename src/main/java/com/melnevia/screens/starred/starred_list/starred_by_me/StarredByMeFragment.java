/*
 * Shows the starred-by-me section of the starred list on top of the shared base fragment. Dagger
 * injects the presenter on attach, and the base class obtains it through createPresenter. Star
 * removals and match updates check the adapter's row count to decide when to show the empty state.
 */
package com.melnevia.screens.starred.starred_list.starred_by_me;

import android.content.Context;

import com.melnevia.R;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.screens.starred.starred_list.BaseStarredListFragment;
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.controller.StarredItemsController;

import javax.inject.Inject;

import java.util.List;
import dagger.android.support.AndroidSupportInjection;

public class StarredByMeFragment extends BaseStarredListFragment implements StarredByMeView {

	public static StarredByMeFragment newInstance() {
		return new StarredByMeFragment();
	}

	@Inject
	StarredByMePresenter presenter;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_starred_by_me;
	}

	@Override
	protected boolean isStarredMeSection() {
		return false;
	}

	/**
	 * Shows the empty state when the adapter holds exactly one row; this method never hides it.
	 */
	private void refreshEmptyState() {
		StarredItemsController controller = getController();
		if (controller == null) return;
		if (controller.getAdapter().getItemCount() == 1) {
			showEmptyState();
		}
	}

	@Override
	public void showMatches(List<MatchesResponse> matchesResponses) {
		// The row count is checked before the base class handles the matches.
		refreshEmptyState();
		super.showMatches(matchesResponses);
	}

	@Override
	protected StarredListContract.StarredListPresenter createPresenter() {
		return presenter;
	}

	@Override
	public void onAttach(final Context context) {
		// Injecting first means the presenter and navigator are set before any base-class attach
		// logic runs.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public void onStarRemoved(final StarredResponse item) {
		StarredItemsController controller = getController();
        if (controller == null) return;
		// The count is taken before removal, so it still includes the row being removed.
		refreshEmptyState();
		controller.removeStarredResponse(item);
	}

	@Override
	public void onStarAdded(final StarredResponse item) {
		super.onStarAdded(item);
	}
}
