/*
 * Builds the inner list of matches shown inside the starred screen's matches row. Each
 * updateController call appends a page to mMatchesResponses and hands that same list to Epoxy.
 * buildModels then emits one item per stored match, followed by an optional loading item. Clicking
 * an item opens a chat for speaker users, or asks the profile presenter to open the user's profile
 * otherwise. updateAvailabilities patches the active flag in place and refreshes only the changed
 * rows instead of rebuilding.
 */
package com.melnevia.screens.starred.starred_list.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.melnevia.chat.model.Availability;
import com.melnevia.starred.model.MatchesResponse;
import com.melnevia.starred.model.User;
import com.melnevia.profile.dialog.SearchResultContract;
import com.melnevia.screens.chat.single_chat.SingleChatActivity;
import com.melnevia.screens.starred.starred_list.epoxy_model.LoadingMatchesEpoxyModel;
import com.melnevia.screens.starred.starred_list.epoxy_model.MatchItemEpoxyModel;
import com.melnevia.screens.starred.starred_list.epoxy_model.MatchItemEpoxyModelGenerated;
import com.melnevia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchesController extends TypedEpoxyController<List<MatchesResponse>> {

	private final Context mContext;
	private final SearchResultContract.SearchResultPresenterContract mOpenProfilePresenter;
	private final List<MatchesResponse> mMatchesResponses;
	/**
	 * Decides whether buildModels adds the loading item after the matches; it is set on every
	 * updateController call.
	 */
	private boolean mShowLoading;
	/**
	 * Epoxy creates and assigns this model before each build, so it needs no setup here.
	 */
	@AutoModel
	LoadingMatchesEpoxyModel mLoadingMatchesModel_;

	MatchesController(Context context,
	                  SearchResultContract.SearchResultPresenterContract openProfilePresenter) {
		mContext = context;
		mOpenProfilePresenter = openProfilePresenter;
        // Models that share an ID are dropped, so a match received twice appears only once.
        setFilterDuplicates(true);
		mMatchesResponses = new ArrayList<>();
	}

	private void onMatchClicked(MatchItemEpoxyModelGenerated model,
	                                   MatchItemEpoxyModel.MatchItemHolder holder,
	                                   View view,
	                                   int position) {
        User user = model.getMatchesResponse().getUser();

		if (user.isSpeaker()) {
			// A null slug is only logged; the chat is still started with it.
			if (user.getSlug() == null) {
				LogUtils.logInfo(MatchesController.class, "User slug is null in MatchesController");
			}
			SingleChatActivity.startWithChatId(mContext, user.getSlug());
		} else {
			mOpenProfilePresenter.openUserProfile(user.getId(),
					user.getSlug());
		}

	}

	/**
	 * Empties the stored matches without rebuilding, so the shown items only change on the next
	 * updateController call.
	 */
	public void clear() {
		mMatchesResponses.clear();
	}

	public void updateAvailabilities(List<Availability> availabilities) {

		for (Availability availability : availabilities) {
			for (int i = 0; i < mMatchesResponses.size(); i++) {
				MatchesResponse matchesResponse = mMatchesResponses.get(i);

				// Because of the break below, only the first match with this user ID is updated,
				// and its row is refreshed only when the flag actually changes.
				if (matchesResponse.getUserId() == availability.getUserId()) {
					if (matchesResponse.isUserActive() != availability.isActive()) {
						matchesResponse.setUserActive(availability.isActive());
						try {
							// Row index equals list index because buildModels emits matches in
							// list order with nothing before them. A rejected notification is
							// ignored, and the new flag stays on the response object.
							getAdapter().notifyItemChanged(i);
						} catch (IllegalStateException e) {
							// Ignore
						}
					}
					break;
				}
			}
		}
	}

    public void updateController(List<MatchesResponse> matches, boolean loading) {
		// Appends rather than replaces: two calls with 3 and then 2 matches leave 5 stored.
		mMatchesResponses.addAll(matches);
		mShowLoading = loading;
		setData(mMatchesResponses);
    }

    @Override
    protected void buildModels(List<MatchesResponse> data) {
        for (MatchesResponse response : data) {
            new MatchItemEpoxyModelGenerated()
                    .setId(response.getId())
                    .setMatchesResponse(response).setOnModelClickListener((model,
	                                                                             holder,
	                                                                             view, position) -> onMatchClicked(model,
                            holder, view, position)).addTo(this);
        }
		mLoadingMatchesModel_.addIf(mShowLoading, this);
	}
}
