/*
 * Drives the starred list: an optional matches row at the top, then one row per starred response,
 * then an optional loading row. mStarredResponses holds the data, and each public mutator edits it
 * and calls updateController, which passes that same list to setData and so triggers buildModels.
 * The matches row hosts a nested MatchesController, which receives match pages, clears and
 * availability updates through this class. Row clicks go to the AdapterCallbacks when one is set.
 * The row placeholder image is chosen once, from the current user's profile, when that profile
 * loads.
 */
package com.melnevia.screens.starred.starred_list.controller;

import android.content.Context;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.Availability;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.StarredResponse;
import com.melnevia.data.ProfileManager;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.starred.starred_list.StarredListContract;
import com.melnevia.screens.starred.starred_list.epoxy_model.LoadingEpoxyModelBuilderImpl;
import com.melnevia.screens.starred.starred_list.epoxy_model.MatchesEpoxyModelGenerated;
import com.melnevia.screens.starred.starred_list.epoxy_model.StarredResponseEpoxyModel;
import com.melnevia.screens.starred.starred_list.epoxy_model.StarredResponseModel;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class StarredItemsController extends TypedEpoxyController<List<StarredResponse>> {

	private final Context mContext;
	/**
	 * Single additions go to the front; the order of this list is the row order below the matches
	 * row.
	 */
	private final List<StarredResponse> mStarredResponses;
	private final SearchResultContract.SearchResultPresenterContract mOpenProfilePresenter;

	private final StarredListContract.StarredListPresenter mStarredPresenter;

	private final MatchesController mMatchesController;
	private boolean mIsLoading;
	@AutoModel
	LoadingEpoxyModelBuilderImpl mLoadingModel_;
	private AdapterCallbacks mAdapterCallbacks;
	/**
	 * Null until setMatchesResponses is called; while null or empty, the matches row is hidden and
	 * starred rows have no position offset.
	 */
	private List<MatchesResponse> mMatchesResponses;
    /**
     * Stays null until the current user is fetched. Rows built before then carry a null
     * placeholder, and setting it later does not trigger a rebuild.
     */
    private VectorDrawableCompat mPlaceholder;
    private final boolean mIsStarredMe;

    public StarredItemsController(Context context, StarredListContract.StarredListPresenter presenter,
                                  SearchResultContract.SearchResultPresenterContract openProfilePresenter,
                                  boolean starredMe) {
		mContext = context;
		mStarredPresenter = presenter;
		mOpenProfilePresenter = openProfilePresenter;
        setFilterDuplicates(true);
		mStarredResponses = new LinkedList<>();
        mIsStarredMe = starredMe;

		// Fetched asynchronously; a failed fetch is only printed and leaves the placeholder null.
		ProfileManager.getInstance().fetchCurrentUser().subscribe(
				phrendUser -> loadPlaceholder(context, phrendUser),
				Throwable::printStackTrace);
		mMatchesController = new MatchesController(context, openProfilePresenter);
    }

	private void addUser(StarredResponse starredResponse) {

		new StarredResponseModel()
				.id(starredResponse.getItemId())
				.setStarredResponse(starredResponse)
                .setStarred(starredResponse.isStarred())
                .setStarredMeSection(mIsStarredMe)
                .setPlaceholder(mPlaceholder)
                .onClick((model,
										  holder,
										  view,
										  position) -> onUserClicked(model, holder, view, position))
                .addTo(this);
	}

    private void onUserClicked(StarredResponseModel model,
                                      StarredResponseEpoxyModel.StarredResponseHolder holder,
                                      View view, int position) {
		if (mAdapterCallbacks != null) {
			mAdapterCallbacks.onUserSelected(model.getStarredResponse());
		}
    }

    /**
     * Users seeking men get the male placeholder and all others the female one; the resources come
     * from mContext but the theme comes from the passed context.
     */
    private void loadPlaceholder(final Context context, final PhrendUser user) throws Exception {
        int placeholderResId = user.getSeekingGender() == Gender.MAN ?
                R.drawable.ic_placeholder_user_male :
                R.drawable.ic_placeholder_user_female;
	    mPlaceholder = VectorDrawableCompat.create(mContext.getResources(), placeholderResId,
			    context.getTheme());
    }

    public void addStarredResponse(final StarredResponse response) {
		// The duplicate check uses the response's equals; a repeat is logged and dropped.
		if (mStarredResponses.contains(response)) {
			Timber.w("Item with id %s already in a list!", response.getUserId());
			return;
		}
		mStarredResponses.add(0, response);
		updateController(false);
	}

	public void addStarredResponses(List<StarredResponse> responses) {
		// Appends without a duplicate check; rows with a repeated item ID are filtered out by
		// Epoxy at build time.
		mStarredResponses.addAll(responses);
		updateController(false);
	}

	public void clearMatches() {
		mMatchesController.clear();
	}

	public void removeStarredResponse(StarredResponse response) {
		if (!mStarredResponses.contains(response)) {
			Timber.w("No item with id %s", response.getUserId());
			return;
		}
		mStarredResponses.remove(response);
		updateController(false);
	}

	public void setAdapterCallbacks(AdapterCallbacks adapterCallbacks) {
		mAdapterCallbacks = adapterCallbacks;
    }

	/**
	 * Hands the list to the nested controller, which appends it, then rebuilds so the matches row
	 * appears or disappears.
	 */
	public void setMatchesResponses(List<MatchesResponse> data) {
		mMatchesResponses = data;
		mMatchesController.updateController(mMatchesResponses, false);
		updateController(false);
	}

	public void updateAvailabilities(List<Availability> availabilities) {

		for (Availability availability : availabilities) {
			for (int i = 0; i < mStarredResponses.size(); i++) {
				StarredResponse starredResponse = mStarredResponses.get(i);

				// Same pattern as in MatchesController: only the first response with this user ID
				// is touched, and it is refreshed only when the flag changes.
				if (starredResponse.getUserId() == availability.getUserId()) {
					if (starredResponse.isUserActive() != availability.isActive()) {
						starredResponse.setUserActive(availability.isActive());
						try {
							// The matches row comes first only when it is shown
							int offset = mMatchesResponses != null && !mMatchesResponses.isEmpty() ? 1 : 0;
							// Example: with the matches row shown, the response at list index 2
							// sits at adapter position 3. A rejected notification is ignored,
							// since the flag is already stored on the response.
							getAdapter().notifyItemChanged(i + offset);
						} catch (IllegalStateException e) {
							// Ignore
						}
					}
					break;
				}
			}
		}
		// Matches are patched after the starred rows, using the same availabilities.
		mMatchesController.updateAvailabilities(availabilities);
	}

    /**
     * Always rebuilds from mStarredResponses; the loading flag controls only the trailing loading
     * row.
     */
    public void updateController(boolean loading) {
		mIsLoading = loading;
        setData(mStarredResponses);
    }

	/**
	 * Forwards a page of matches to the nested controller without rebuilding this list, so the
	 * matches row keeps its current visibility.
	 */
	public void updateMatches(List<MatchesResponse> matches, boolean loading) {
		mMatchesController.updateController(matches, loading);
	}


	public void updateStarredResponse(final StarredResponse response, 
									  boolean isStarred) {
		// Rows are matched by user ID rather than equals, so a response that differs in other
		// fields still finds its row; -1 means not found.
		int position = -1;
		for (int i = 0; i < mStarredResponses.size(); i++) {
			if (response.getUser().getId() == mStarredResponses.get(i).getUser().getId()) {
				position = i;
				break;
			}
		}

        if (position == -1) {
			Timber.w("No item with id %s", response.getUserId());
			return;
		}
		// Only the stored object's starred flag changes; the passed response itself is not stored.
		mStarredResponses.get(position).setStarred(isStarred);
		updateController(false);
	}

	@Override
    protected void buildModels(List<StarredResponse> data) {
		// The row ID differs between the starred-me and starred-by-me sections.
		new MatchesEpoxyModelGenerated()
				.setIdString(mIsStarredMe ? "starred_me_matches" : "starred_by_me_matches")
				.setMatchesController(mMatchesController)
				.setPresenter(mStarredPresenter)
				.addIf(mMatchesResponses != null && !mMatchesResponses.isEmpty(), this);

        // Iterates the field rather than data; both are the same list, because setData always
        // receives mStarredResponses.
        for (StarredResponse c : mStarredResponses) {
            addUser(c);
        }

		mLoadingModel_.addIf(mIsLoading, this);
	}

	public interface AdapterCallbacks {

		void onUserSelected(final StarredResponse starredResponse);
	}


}
